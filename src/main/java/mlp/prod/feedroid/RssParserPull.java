package mlp.prod.feedroid;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

// Clase para parsear el RSS usando el API Pull
public class RssParserPull 
{
	private URL rssUrl;
	
	/**
	 * A malformed URL fails here, at construction, as an unchecked RuntimeException rather than at
	 * parse time.
	 */
	public RssParserPull(String url) 
	{
		try 
		{
			this.rssUrl = new URL(url);
		} catch (MalformedURLException e) 
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds one NoticiaCanal per item element. Tags before the first item, such as the channel's
	 * own title and link, are skipped because canal is still null. A feed with no items gives an
	 * empty list, and any I/O or XML error is rethrown unchecked. The stream is closed either way.
	 */
	public List<NoticiaCanal> parse() 
	{
		List<NoticiaCanal> canales = null;
		XmlPullParser parser = Xml.newPullParser();
		InputStream entrada = null;
		try 
		{
			entrada = this.getInputStream();
			// auto-detect the encoding from the stream
			parser.setInput(entrada, null);
			int evento = parser.getEventType();
			NoticiaCanal canal = null;
			while (evento != XmlPullParser.END_DOCUMENT)
			{
				String etiqueta = null;
				switch (evento)
				{
				case XmlPullParser.START_DOCUMENT:
					canales = new ArrayList<NoticiaCanal>();
					break;
				case XmlPullParser.START_TAG:
					etiqueta = parser.getName();
					if (etiqueta.equals("item")) 
					{
						canal = new NoticiaCanal();
					} else if (canal != null) 
					{
						if (etiqueta.equals("link"))
						{
							// nextText leaves the parser on this element's END_TAG, which the
							// next() at the bottom of the loop steps past.
							canal.setLink(parser.nextText());							
						} else if (etiqueta.equals("description")) 
						{
							String respuesta = parser.nextText();
							
				            // strip markup, entities and tabs from the description
				            respuesta = respuesta.replaceAll("<(.*?)\\>", "");
				            // Order matters here. Closed tags go first, then a '<' with no '>'
				            // before the line end, then any leading text up to the first '>'. For
				            // example, "<p>Bote 3M &amp; más</p>" becomes "Bote 3M  más".
				            respuesta = respuesta.replaceAll("<(.*?)\\\n", "");
				            respuesta = respuesta.replaceFirst("(.*?)\\>", "");
				            respuesta = respuesta.replaceAll("&nbsp;", "");
				            respuesta = respuesta.replaceAll("&amp;", "");
				            respuesta = respuesta.replaceAll("&amp;", "");
				            respuesta = respuesta.replaceAll("\t","");
 
							canal.setDescription(respuesta);
							
						} else if (etiqueta.equals("pubDate"))
						{
							canal.setFecha(parser.nextText());							
						} else if (etiqueta.equals("title")) 
						{
							canal.setTitle(parser.nextText());							
						} else if (etiqueta.equals("guid")) 
						{
							canal.setGuid(parser.nextText());							
						}
					}
					break;
					
				case XmlPullParser.END_TAG:
					etiqueta = parser.getName();
					// An item is added to the list only when its closing tag is seen.
					if (etiqueta.equals("item") && canal != null){
						canales.add(canal);
					}
				}
				evento = parser.next();
			}
		} catch (Exception e) 
		{
			throw new RuntimeException(e);
		} finally
		{
			// Closing the stream releases the connection, whether parsing succeeded or not.
			if (entrada != null)
			{
				try
				{
					entrada.close();
				} catch (IOException e)
				{
				}
			}
		}
		return canales;
	}
	
	/**
	 * Opens the connection with default settings; I/O failures are rethrown unchecked.
	 */
	private InputStream getInputStream() 
	{
		try 
		{
			return rssUrl.openConnection().getInputStream();
		} catch (IOException e) 
		{
			throw new RuntimeException(e);
		}
	}
}
