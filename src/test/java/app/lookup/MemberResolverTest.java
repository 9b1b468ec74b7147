/*
 * Checks that MemberResolver returns null for the empty inputs shown, and that its wrap methods
 * box their arguments into an Object array in argument order.
 */
package app.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MemberResolverTest {
    @Test
    public void emptySlotsResolveToNullAndWrappersKeepOrder() {
        assertNull(MemberResolver.resolveField(0L, 0L));
        assertNull(MemberResolver.resolveMethod(1L << 46, 0L));
        assertArrayEquals(new Object[]{7L, "x"}, MemberResolver.wrapLongObject(7L, "x"));
        assertArrayEquals(new Object[]{"a", 2, "b"}, MemberResolver.wrapObjIntObj("a", 2, "b"));
        assertArrayEquals(new Object[]{true, false, true, 4},
                MemberResolver.wrapBoolsAndInt(true, false, true, 4));
    }
}
