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
    public void uAnswersEachOperation() {
        SettingsMessage m = SettingsMessage.getDefaultInstance();
        assertEquals(Byte.valueOf((byte) 1), m.u(1, null));
        wb2 info = (wb2) m.u(3, null);
        assertSame(m, info.defaultInstance);
        assertSame(ItemMessage.class, info.objects[2]);
        Object created = m.u(4, null);
        assertTrue(created instanceof SettingsMessage);
        assertNotSame(m, created);
        assertTrue(m.u(5, null) instanceof MessageBuilder);
        assertSame(m, m.u(6, null));
        assertNull(m.u(2, null));
        assertNull(m.u(7, null));
    }
}
