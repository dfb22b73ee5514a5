/*
 * Checks that the message has a single default instance and what dynamicMethod returns for each
 * operation number from 1 to 7.
 */
package app.settings;

import static org.junit.Assert.*;

import org.junit.Test;

@SuppressWarnings("deprecation")
public class SettingsMessageTest {
    @Test
    public void defaultInstanceIsTheOne() {
        assertSame(SettingsMessage.getDefaultInstance(), SettingsMessage.getDefaultInstance());
    }

    @Test
    public void dynamicMethodAnswersEachOperation() {
        SettingsMessage m = SettingsMessage.getDefaultInstance();
        // 1 answers the byte 1, 3 a MessageInfo built on the default instance, 4 a new message, 5
        // a builder and 6 the default instance itself, while 2 and 7 answer null.
        assertEquals(Byte.valueOf((byte) 1), m.dynamicMethod(1, null));
        MessageInfo info = (MessageInfo) m.dynamicMethod(3, null);
        assertSame(m, info.defaultInstance);
        assertSame(ItemMessage.class, info.objects[2]);
        Object created = m.dynamicMethod(4, null);
        assertTrue(created instanceof SettingsMessage);
        assertNotSame(m, created);
        assertTrue(m.dynamicMethod(5, null) instanceof MessageBuilder);
        assertSame(m, m.dynamicMethod(6, null));
        assertNull(m.dynamicMethod(2, null));
        assertNull(m.dynamicMethod(7, null));
    }
}
