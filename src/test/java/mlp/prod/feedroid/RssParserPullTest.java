/*
 * Tests RssParserPull on a temporary file that it reads through a file: URI, with no network
 * involved.
 */
package mlp.prod.feedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RssParserPullTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void channelTagsAreNoItemsAndDescriptionLosesMarkup() throws Exception {
		File feed = folder.newFile("feed.xml");
		Files.write(feed.toPath(), ("<rss><channel><title>Canal</title><link>http://example.org/</link>"
				+ "<description>Todo</description><item><title>Sorteo</title><link>http://example.org/1</link>"
				+ "<guid>g1</guid><pubDate>Tue, 15 Dec 2026</pubDate>"
				+ "<description><![CDATA[<p>Bote&nbsp;3M &amp;\tm\u00e1s</p>]]></description></item>"
				+ "</channel></rss>").getBytes(StandardCharsets.UTF_8));
		// The channel's own title, link and description come before the item and must not produce
		// an item.
		List<NoticiaCanal> items = new RssParserPull(feed.toURI().toString()).parse();
		assertEquals(1, items.size());
		NoticiaCanal item = items.get(0);
		assertEquals("Sorteo", item.GetTitle());
		assertEquals("http://example.org/1", item.GetLink());
		assertEquals("g1", item.Getguid());
		assertEquals("Tue, 15 Dec 2026", item.Getfecha());
		// Tags, &nbsp; and &amp; are dropped, and the run of space and tab left between "3M" and
		// "más" becomes one space.
		assertEquals("Bote3M m\u00e1s", item.GetDescription());
		// The feed is closed once read.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			assertNotEquals(feed.getCanonicalPath(), fd.getCanonicalPath());
		}
	}

	@Test
	public void unreadableFeedAndMalformedUrlFail() {
		// This file is never created.
		RssParserPull missing = new RssParserPull(new File(folder.getRoot(), "none.xml").toURI().toString());
		try {
			missing.parse();
			fail("a feed that cannot be read must fail");
		} catch (RuntimeException expected) {
		}
		try {
			// The constructor itself must throw, before parse is ever called.
			new RssParserPull("not a url");
			fail("a malformed URL must fail at construction");
		} catch (RuntimeException expected) {
		}
	}
}
