/*
 * Checks that the numbers compiled into the app's R class and the cardview R class match the ids
 * that the runtime resource table gives for the same names and types. Every nested R type except
 * styleable is checked field by field.
 */
package com.lanvalin.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RNumbersTest {

    /**
     * Every resource of the committed R classes that aapt built has the committed number.
     */
    @Test
    public void committedNumbersAreThoseOfTheResourceTable() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : new Class<?>[]{R.class, androidx.cardview.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable holds attribute arrays and indexes, not resource ids, so it cannot be
                // looked up by name.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    // Style names with dots are written with underscores in R field names, so the
                    // dots are put back before the lookup.
                    String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
                    int id = resources.getIdentifier(name, type.getSimpleName(), "com.lanvalin.resumemaker");
                    // getIdentifier returns 0 for names that are not in this package's table;
                    // those fields are skipped.
                    if (id != 0) {
                        assertEquals(type.getName() + "." + field.getName(), field.getInt(null), id);
                        checked++;
                    }
                }
            }
        }
        // Stops the test from passing when the lookups match nothing.
        assertTrue(checked > 200);
    }
}
