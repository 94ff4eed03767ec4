package mlp.prod.feedroid;

/**
 * One parsed feed item. pubdate and fecha are separate fields. The pager page shows fecha, and
 * each setter stores its argument as given.
 */
public class NoticiaCanal {
	private String title;
	private String link;
	private String description;
	private String genre;
	private String subgenre;
	private String guid;
	private String pubdate;
	private String fecha;

	public String GetGenre() {
		return genre;
	}

	public void setGenre(String title) {
		genre = title;
	}

	public String GetsubGenre() {
		return subgenre;
	}

	public void setsubGenre(String title) {
		subgenre = title;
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

	public void setLink(String Link) {
		this.link = Link;
	}

	public String GetDescription() {
		return description;
	}

	public void setDescription(String Link) {
		this.description = Link;
	}

	public String Getguid() {
		return guid;
	}

	public void setGuid(String Link) {
		this.guid = Link;
	}

	public String GetPubdate() {
		return pubdate;
	}

	public void setPubdate(String Link) {
		this.pubdate = Link;
	}

	public String Getfecha() {
		return fecha;
	}

	public void setFecha(String Link) {
		this.fecha = Link;
	}
}
