/*
 * Reflects over R's nested classes to check each id's package byte, its per-class type byte and
 * that no id repeats.
 */
package com.sellerex.books24973;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreInTheAppPackageTypedByClassAndUnique() throws Exception {
        // Maps each type byte to the first field that claimed it, so a second class reusing that
        // byte fails.
        Map<Integer, String> types = new HashMap<>();
        Map<Integer, String> ids = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // For 0x7f020001, the type byte is 0x02 and id >>> 24 gives 0x7f.
                int idType = (id >> 16) & 0xff;
                assertEquals(name + " is not in the app's package", 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = idType;
                    assertNull(name + " uses the type byte of another class", types.put(typeByte, name));
                }
                assertEquals(name + " differs in type byte from its class", (int) typeByte, idType);
                // ids spans all classes, so a duplicate across classes also fails.
                assertNull(name + " repeats an id", ids.put(id, name));
            }
        }
    }
}
