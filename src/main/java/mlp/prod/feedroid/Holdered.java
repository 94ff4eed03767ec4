package mlp.prod.feedroid;

import android.widget.ImageView;
import android.widget.TextView;

// Clase Holder
class Holdered {

	/**
	 * Holds the views of one list row, so a recycled row needs no new findViewById calls. checkBox
	 * is an ImageView.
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
	 * Package-private with a getter only, so it stays false until code in this package assigns it.
	 */
	boolean important;

	public void setTextVievtime(TextView textViewTitle) {
		time = textViewTitle;
	}

	public TextView getTextViewtime() {
		return time;
	}

	public void setTextViewunread(TextView textViewTitle) {
		unread = textViewTitle;
	}

	public TextView getTextunread() {
		return unread;
	}

	public void setTextViewlast(TextView textViewTitle) {
		last = textViewTitle;
	}

	public TextView getTextlast() {
		return last;
	}

	public void setTextViewGenre(TextView textViewTitle) {
		textViewgenre = textViewTitle;
	}

	public TextView getTextViewGenre() {
		return textViewgenre;
	}

	public void setTextViewSubgenre(TextView textViewTitle) {
		textViewSubgenre = textViewTitle;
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

	/**
	 * Writes the same field that getCheckBox and getImage return.
	 */
	public void setImgage(ImageView image) {
		checkBox = image;
	}

	public ImageView getImage() {
		return checkBox;
	}

	// Para guardar la imagen

	public void setImgagedescr(ImageView img) {
		imgdescrp = img;
	}

	public ImageView getImagedescr() {
		return imgdescrp;
	}
}
