/*
 * Uses reflection to check that the nested R classes follow the packed id layout and that the
 * styleable index fields agree with their arrays. Every id must have 0x7f as its high byte, each
 * type must own its own upper 16 bits, and no id may repeat within a type. Every index field must
 * pick out its attribute's id, and together the index fields must fill every slot of exactly four
 * arrays.
 */
package com.prirerex.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    private static final String[] TYPES = {
        "anim", "array", "attr", "color", "dimen", "drawable", "id", "layout", "string", "style"
    };

    @Test
    public void eachTypeHasItsOwnPrefixAndUniqueIds() throws Exception {
        Set<Integer> prefixes = new HashSet<>();
        for (String type : TYPES) {
            Field[] fields = Class.forName("com.prirerex.dialer.R$" + type).getFields();
            assertTrue(type + " is empty", fields.length > 0);
            // The first field sets the type's prefix, so 0x7f030012 gives 0x7f030000, whose high
            // byte is 0x7f.
            int prefix = fields[0].getInt(null) & 0xffff0000;
            assertEquals(type + " prefix", 0x7f000000, prefix & 0xff000000);
            // Set.add returns false if an earlier type already claimed this prefix.
            assertTrue(type + " shares prefix 0x" + Integer.toHexString(prefix), prefixes.add(prefix));
            Set<Integer> ids = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(type + "." + field.getName() + " prefix", prefix, id & 0xffff0000);
                assertTrue(type + "." + field.getName() + " repeats an id", ids.add(id));
            }
        }
    }

    @Test
    public void styleableIndexesPickTheirAttributes() throws Exception {
        Map<String, Set<Integer>> indexesByArray = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            // The arrays themselves are skipped, which leaves only the int index fields named
            // Array_attr.
            if (field.getType() == int[].class) {
                continue;
            }
            // Splitting at the first underscore means the array name cannot contain one, while the
            // attribute name can, so Foo_bar_baz gives Foo and bar_baz.
            String[] arrayAndAttr = field.getName().split("_", 2);
            int[] array = (int[]) R.styleable.class.getField(arrayAndAttr[0]).get(null);
            int index = field.getInt(null);
            assertEquals(field.getName(), R.attr.class.getField(arrayAndAttr[1]).getInt(null), array[index]);
            indexesByArray.computeIfAbsent(arrayAndAttr[0], k -> new HashSet<>()).add(index);
        }
        assertEquals(4, indexesByArray.size());
        for (Map.Entry<String, Set<Integer>> entry : indexesByArray.entrySet()) {
            int[] array = (int[]) R.styleable.class.getField(entry.getKey()).get(null);
            // array[index] above already proved each index is in range, so a set as large as the
            // array means every slot has its own index.
            assertEquals(entry.getKey() + " slots without an index", array.length, entry.getValue().size());
        }
    }
}
