/*
 * Holds one entry's display fields and an important flag, each set and read through plain
 * accessors that do no checking.
 */
package mlp.prod.feedroid;

public class Row {

	
		private String title;
		private String subtitle;
		/**
		 * Kept as text rather than a number, so a count is passed in already formatted.
		 */
		private String unread;
		private String country;
	   	private boolean important;
		private String url;
		
		private String last;
	
		private String genre;
		private String subgenre;
		
		public String getCountry() {
			return country;
		}
		public void setCountry(String country) {
			this.country = country;
		}
		public String getUnread() {
			return unread;
		}
		public void setUnread(String unread) {
			this.unread = unread;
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


		
		/**
		 * Returns the value given to setimportant. A Row that was never set reports false, the
		 * boolean default.
		 */
		public boolean IsImportant()
		{
			return important;

		}
		
		public void setimportant(boolean important) {
			this.important = important;
		}
		
		
		public void setUrl(String url) {
			this.url = url;
		}
		public String getUrl() {
			return url;
		}
		
		

		
		public void setgenre(String genre) {
			this.genre = genre;
		}
		public String getgenre() {
			return genre;
		}
		
		
		
		public void setsubgenre(String subgenre) {
			this.subgenre = subgenre;
		}
		public String getsubgenre() {
			return subgenre;
		}
		
		
		public void setlast(String last) {
			this.last = last;
		}
		public String getlast() {
			return last;
		}
		
}
