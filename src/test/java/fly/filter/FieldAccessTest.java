/*
 * Tests two reflection helpers. FieldDescriptor should find a field's accessors through a
 * FieldFilter, and ByteClassLoader should build an instance from a class's raw bytes. Bean mixes
 * accessor styles, and NoSetters drops every method that starts with "set". So name ends up with a
 * getter but no setter. The booleans resolve through isActive and getLegacy. The public count is
 * readable with no accessor at all, and hidden has neither an accessor nor a reported type.
 */
package fly.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Supplier;
import org.junit.Test;

public class FieldAccessTest {

    static class Bean {
        public int count;
        private String name;
        private boolean active;
        private boolean legacy;
        private long hidden;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isActive() { return active; }
        public boolean getLegacy() { return legacy; }
    }

    /** Keeps every field and every accessor but setters. */
    static class NoSetters implements FieldFilter {
        public boolean isFieldKept(Field field) { return true; }
        public boolean isFieldMethodKept(Field field, Method method) { return !method.getName().startsWith("set"); }
        public boolean isFieldRenamed(Field field) { return false; }
        public boolean isFieldExcluded(Field field) { return false; }
    }

    /**
     * The second test reads this class's compiled file back as a resource and loads it again from
     * those bytes.
     */
    public static class Greeter extends ClassLoaderBridge implements Supplier<String> {
        public String get() { return "hello"; }
    }

    private static FieldDescriptor describe(String field, FieldFilter filter) throws Exception {
        return new FieldDescriptor(Bean.class, Bean.class.getDeclaredField(field), filter);
    }

    @Test
    public void findsGettersBooleanGettersAndSettersAsTheFilterKeepsThem() throws Exception {
        FieldDescriptor name = describe("name", new NoSetters());
        assertEquals("getName", name.getter.getName());
        // The setter exists on Bean, but the filter rejects it, so the field is read-only.
        assertNull(name.setter);
        assertTrue(name.isReadOnly());
        assertEquals(String.class, name.getFieldType());

        assertEquals("isActive", describe("active", new NoSetters()).getter.getName());
        assertEquals("getLegacy", describe("legacy", new NoSetters()).getter.getName());
        // count has no getter, but it is public, and it is still expected to be readable.
        assertTrue(describe("count", new NoSetters()).isReadable());

        FieldDescriptor hidden = describe("hidden", new NoSetters());
        assertFalse(hidden.hasAccessor());
        // The private hidden field has no accessor, and it is expected to report a null type
        // rather than long.
        assertNull(hidden.getFieldType());
    }

    @Test
    public void loadsAClassFromItsBytesSharingTheBridge() throws Exception {
        byte[] bytes;
        // A nested class compiles to Outer$Inner.class beside the outer class, so this relative
        // lookup finds Greeter's bytes.
        try (InputStream in = getClass().getResourceAsStream("FieldAccessTest$Greeter.class")) {
            bytes = in.readAllBytes();
        }
        Supplier<String> greeter = ByteClassLoader.newInstanceFromBytes(Supplier.class, Greeter.class.getName(), bytes);
        assertEquals("hello", greeter.get());
        // assertSame requires the loaded class's superclass to be the test's own ClassLoaderBridge
        // class, not a second copy loaded from elsewhere.
        assertSame(ClassLoaderBridge.class, greeter.getClass().getSuperclass());
    }
}
