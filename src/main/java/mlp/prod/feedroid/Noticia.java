package mlp.prod.feedroid;

/**
 * Data holder for one list entry. Each setter stores its argument unchanged whatever the parameter
 * is named. Getters return null until set.
 */
public class Noticia {
	private String title;
	private String subtitle;
	private String genre;
	private String subgenre;
	private String description;
	private String time;

	private String unread;
	private String last;
	private String url;

	public String gettime() {
		return time;
	}

	public void settime(String title) {
		this.time = title;
	}

	public String geturl() {
		return url;
	}

	public void seturl(String title) {
		this.url = title;
	}

	public String getunread() {
		return unread;
	}

	public void setunread(String title) {
		this.unread = title;
	}

	public String getlast() {
		return last;
	}

	public void setlast(String title) {
		this.last = title;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String title) {
		this.genre = title;
	}

	public String getSubgenre() {
		return subgenre;
	}

	public void setSubgenre(String title) {
		this.subgenre = title;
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

	public void setDescription(String Description) {
		this.description = Description;
	}

}
