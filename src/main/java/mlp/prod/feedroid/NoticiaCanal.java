/*
 * Holds one parsed feed item as plain strings. CanalRss pages read title, fecha and description to
 * fill a page. The getters start with a capital G while most setters do not, so callers must match
 * each spelling exactly.
 */
package mlp.prod.feedroid;

public class NoticiaCanal {
	private String title;
	private String link;
	private String description;
	private String genre;
	private String subgenre;
	private String guid;
	/**
	 * pubdate and fecha are separate fields; a page shows fecha, and setting one does not fill the
	 * other.
	 */
	private String pubdate;
	private String fecha;

	public String GetGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String GetsubGenre() {
		return subgenre;
	}

	public void setsubGenre(String subgenre) {
		this.subgenre = subgenre;
	}

	public String GetTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String GetLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String GetDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String Getguid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String GetPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public String Getfecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
}
