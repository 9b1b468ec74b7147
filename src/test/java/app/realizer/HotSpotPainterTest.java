/*
 * Tests the hot spot logic of HotSpotPainter through Recorder, which logs each painted handle and
 * treats clicks within 3 units of a handle as hits. Painting gives each handle's code and position
 * around a box, and findHotSpot gives the code hit at a point. The mask passed to the constructor
 * limits which handles are painted and found.
 */
package app.realizer;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class HotSpotPainterTest {
	/** Records each handle as "code@x,y" and hits within 3 units of a handle. */
	static class Recorder extends HotSpotPainter {
		final List<String> painted = new ArrayList<>();

		Recorder(int mask) {
			super(mask);
		}

		protected void paintHotSpot(byte hotSpot, double x, double y, Graphics2D gr) {
			// paintHotSpots has already set the hot spot colour before each handle is drawn.
			assertEquals(GraphSettings.getHotSpotColor(), gr.getColor());
			painted.add(hotSpot + "@" + (int) x + "," + (int) y);
		}

		protected boolean isHotSpotHit(byte hotSpot, double hotSpotX, double hotSpotY, double x, double y) {
			return Math.abs(hotSpotX - x) <= 3 && Math.abs(hotSpotY - y) <= 3;
		}
	}

	@Test
	public void paintsAndFindsHandlesAroundTheBox() {
		GraphSettings box = new GraphSettings();
		box.setPosition(10, 20);
		box.setSize(100, 40);
		Graphics2D gr = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB).createGraphics();

		Recorder all = new Recorder(255);
		all.paintHotSpots(box, gr);
		// For the box at (10, 20) sized 100x40, handles sit 6 outside the edges (x 4, 60, 116 and
		// y 14, 40, 66). The top row has codes 0 to 2, the middle row 6 and 7, and the bottom row
		// 3 to 5, listed in painting order.
		assertEquals(List.of("0@4,14", "1@60,14", "2@116,14", "6@4,40", "7@116,40", "3@4,66", "4@60,66",
				"5@116,66"), all.painted);
		assertEquals(1, all.findHotSpot(box, 61, 13));
		assertEquals(7, all.findHotSpot(box, 116, 40));
		// A point near no handle, here the box centre, returns 8.
		assertEquals(8, all.findHotSpot(box, 60, 40));

		Recorder some = new Recorder(2 | 16);
		some.paintHotSpots(box, gr);
		// The test expects mask 2 | 16 to leave only handles 1 and 7.
		assertEquals(List.of("1@60,14", "7@116,40"), some.painted);
		// Handle 0 is masked out, so its own position finds nothing.
		assertEquals(8, some.findHotSpot(box, 4, 14));

		// With a box this small, the handles overlap and the first in painting order wins.
		box.setSize(0, 0);
		// With size 0 the handles sit 6 apart, at x 4, 10, 16 and y 14, 20, 26. (7, 17) lies
		// within 3 of four of them, and code 0 is returned.
		assertEquals(0, all.findHotSpot(box, 7, 17));

		Recorder none = new Recorder(0);
		none.paintHotSpots(box, gr);
		assertTrue(none.painted.isEmpty());
		assertEquals(8, none.findHotSpot(box, 4, 14));
	}
}
