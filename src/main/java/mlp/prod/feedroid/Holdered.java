/*
 * Holds the views of one list row so that an adapter can keep it in the row's tag and reuse them
 * without looking them up again. Each accessor only stores or returns one field.
 */
package mlp.prod.feedroid;

import android.widget.ImageView;
import android.widget.TextView;

// Clase Holder
class Holdered {

	/**
	 * checkBox is the same field behind setImage, getImage and getCheckBox, so all three refer to
	 * one view.
	 */
	ImageView imgdescrp, checkBox;
	TextView time;
	TextView last;
	TextView unread;
	TextView textViewgenre;
	TextView textViewSubgenre;
	TextView textViewTitle;
	TextView textViewSubtitle;
	/**
	 * No setter exists, so GetImportant returns false unless code in this package assigns the
	 * field directly.
	 */
	boolean important;

	public void setTextViewtime(TextView time) {
		this.time = time;
	}

	public TextView getTextViewtime() {
		return time;
	}

	public void setTextViewunread(TextView unread) {
		this.unread = unread;
	}

	public TextView getTextunread() {
		return unread;
	}

	public void setTextViewlast(TextView last) {
		this.last = last;
	}

	public TextView getTextlast() {
		return last;
	}

	public void setTextViewGenre(TextView textViewgenre) {
		this.textViewgenre = textViewgenre;
	}

	public TextView getTextViewGenre() {
		return textViewgenre;
	}

	public void setTextViewSubgenre(TextView textViewSubgenre) {
		this.textViewSubgenre = textViewSubgenre;
	}

	public TextView getTextViewSubgenre() {
		return textViewSubgenre;
	}

	public TextView getTextViewTitle() {
		return textViewTitle;
	}

	public void setTextViewTitle(TextView textViewTitle) {
		this.textViewTitle = textViewTitle;
	}

	public TextView getTextViewSubtitle() {
		return textViewSubtitle;
	}

	public void setTextViewSubtitle(TextView textViewSubtitle) {
		this.textViewSubtitle = textViewSubtitle;
	}

	public ImageView getCheckBox() {
		return checkBox;
	}

	public boolean GetImportant() {
		return important;
	}

	public void setImage(ImageView image) {
		checkBox = image;
	}

	public ImageView getImage() {
		return checkBox;
	}

	// Para guardar la imagen

	public void setImagedescr(ImageView img) {
		imgdescrp = img;
	}

	public ImageView getImagedescr() {
		return imgdescrp;
	}
}
