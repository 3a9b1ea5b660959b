package com.jalvinex.sf.server.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.jalvinex.sf.testsupport.TestBeans;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Date;

import org.junit.Test;

/**
 * The handlers SfType finds for the query generator's column types (Integer, Long, Number,
 * Boolean, Date, ObjectKey) and the auditing types (Date, SfUser, ObjectKey): each value's string
 * form converts back to the value, and text or objects of another kind are refused.
 */
public class SfTypeHandlersTest {

    private static void assertRefusedFrom(String type, String string) {
        try {
            SfType.getHandler(type).convertFromString(string);
            fail(type + " accepted " + string);
        } catch (InvalidConversionException expected) {
        }
    }

    private static void assertRefusedTo(String type, Object object) {
        try {
            SfType.getHandler(type).convertToString(object);
            fail(type + " accepted " + object);
        } catch (InvalidConversionException expected) {
        }
    }

    private static void assertRoundTrip(String type, String string, Object value) {
        TypeHandler handler = SfType.getHandler(type);
        assertEquals(value, handler.convertFromString(string));
        assertEquals(string, handler.convertToString(value));
    }

    @Test
    public void numbers() {
        assertRoundTrip("Integer", "42", Integer.valueOf(42));
        assertRefusedFrom("Integer", "4x");
        assertRoundTrip("Long", "5000000000", Long.valueOf(5000000000L));
        assertRefusedFrom("Long", "x");
        // an aggregate such as MAX(LENGTH(id)) is read back as an Integer (IdGenerator)
        assertRoundTrip("Number", "8", Integer.valueOf(8));
        assertRoundTrip("Number", "5000000000", Long.valueOf(5000000000L));
        assertRoundTrip("Number", "2.5", Double.valueOf(2.5));
        assertRefusedFrom("Number", "n/a");
    }

    @Test
    public void booleans() {
        assertEquals(Boolean.TRUE, SfType.getHandler("Boolean").convertFromString("1"));
        assertRoundTrip("Boolean", "false", Boolean.FALSE);
        assertRefusedFrom("Boolean", "yes");
    }

    @Test
    public void dates() {
        assertRoundTrip("Date", "1000", new Date(1000));
        assertRefusedFrom("Date", "01/02/2024");
        assertRefusedTo("Date", "1000");
    }

    @Test
    public void userNames() {
        assertRoundTrip("SfUser", "jdoe", "jdoe");
        assertRefusedTo("SfUser", new UserKey("user1001"));
    }

    @Test
    public void objectKeys() {
        TestBeans.install();
        TestBeans.bind(ApplicationRegistryService.GLOBAL_JNDI_NAME, ApplicationRegistryService.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                return "getObjectKey".equals(method.getName()) ? new UserKey((String) args[0]) : null;
            }
        });
        assertRoundTrip("ObjectKey", "user1001", new UserKey("user1001"));
        assertRefusedTo("ObjectKey", "user1001");
    }

    @Test
    public void handlerOfSuperclass() {
        // FolderKey is abstract and has no handler of its own: ObjectKey's is found
        assertTrue(SfType.getHandler("FolderKey") instanceof ObjectKeyHandler);
    }
}
