/*
 * Holds the text of one entry as plain strings. MainAdapter reads only the title and subtitle when
 * it draws a row.
 */
package mlp.prod.feedroid;

/**
 * Data holder for one list entry. Each setter stores its argument unchanged. Getters return null
 * until set.
 */
public class Noticia {
	private String title;
	private String subtitle;
	private String genre;
	private String subgenre;
	private String description;
	private String time;

	/**
	 * unread and last are kept as strings like time, so any counting or date handling is left to
	 * whoever reads them.
	 */
	private String unread;
	private String last;
	private String url;

	public String gettime() {
		return time;
	}

	public void settime(String time) {
		this.time = time;
	}

	public String geturl() {
		return url;
	}

	public void seturl(String url) {
		this.url = url;
	}

	public String getunread() {
		return unread;
	}

	public void setunread(String unread) {
		this.unread = unread;
	}

	public String getlast() {
		return last;
	}

	public void setlast(String last) {
		this.last = last;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getSubgenre() {
		return subgenre;
	}

	public void setSubgenre(String subgenre) {
		this.subgenre = subgenre;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The parameter's capital D differs from the field name, so the explicit this is what reaches
	 * the field.
	 */
	public void setDescription(String Description) {
		this.description = Description;
	}

}
