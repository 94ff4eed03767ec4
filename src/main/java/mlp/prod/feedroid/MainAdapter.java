/*
 * Turns a list of Noticia into rows of the singlenew layout showing title and subtitle. A recycled
 * row keeps its Holdered in the view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package mlp.prod.feedroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mlp.prod.fedroid.R;

public class MainAdapter extends ArrayAdapter<Noticia> {

	private LayoutInflater layoutInflater;
	/**
	 * Captured once in the constructor; later changes to the list do not update it.
	 */
	int tam;

	public MainAdapter(Context context, List<Noticia> objects) {
		super(context, 0, objects);
		layoutInflater = LayoutInflater.from(context);
		tam = objects.size();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holdered holdere;
		// Only a new view needs its holder filled in; a recycled one brings its holder back
		// through getTag.
		if (convertView == null) {

			holdere = new Holdered();
			convertView = layoutInflater.inflate(R.layout.singlenew, null);

			holdere.setTextViewTitle((TextView) convertView
					.findViewById(R.id.ViewTitle));
			holdere.setTextViewSubtitle((TextView) convertView
					.findViewById(R.id.ViewSubtitle));

			convertView.setTag(holdere);

		} else {
			holdere = (Holdered) convertView.getTag();
		}

		final Noticia row = getItem(position);
		holdere.getTextViewTitle().setText(row.getTitle());
		holdere.getTextViewSubtitle().setText(row.getSubtitle());

		for (int k=0;k<tam;k++){
				
		}
		return convertView;
	}
}
