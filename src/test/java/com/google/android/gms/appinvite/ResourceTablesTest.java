/*
 * Checks that the three generated R tables resolve correctly against the app's resources under
 * Robolectric. The first test reflects over each table's nested type classes and compares every
 * field's declared type and name with what Resources reports for its id. The second builds an
 * attribute set and reads it back through the styleable index arrays.
 */
package com.google.android.gms.appinvite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceTablesTest {

    /**
     * Each class here is scanned reflectively, so adding a table changes the field count asserted
     * at the end of the first test.
     */
    private static final Class<?>[] TABLES = {
        com.android.vending.billing.R.class,
        com.google.android.gms.appinvite.R.class,
        com.google.android.gms.appinvite.license.R.class,
    };

    @Test
    public void everyIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Mismatches are collected rather than asserted one by one, so a single run lists every
        // wrong id instead of stopping at the first.
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Class<?> table : TABLES) {
            for (Class<?> type : table.getClasses()) {
                // Styleable fields hold int arrays and array indices rather than resource ids, so
                // getInt or a lookup by id would fail on them.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    String name = table.getName() + "." + type.getSimpleName() + "." + field.getName();
                    // A null target reads the static field's value.
                    int id = field.getInt(null);
                    checked++;
                    try {
                        String found = res.getResourceTypeName(id) + "/"
                                + res.getResourceEntryName(id).replace('.', '_');
                        if (!found.equals(type.getSimpleName() + "/" + field.getName())) {
                            failures.add(name + " names " + found);
                        }
                    } catch (Resources.NotFoundException e) {
                        failures.add(name + " names nothing");
                    }
                }
            }
        }
        // The count guards against reflection silently finding fewer fields: each of the three
        // tables must contribute 89 non-styleable fields.
        assertEquals(3 * 89, checked);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void viewsReadTheirAttributesThroughStyleable() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .addAttribute(R.attr.circleCrop, "true")
                .build();

        TypedArray button = RuntimeEnvironment.getApplication()
                .obtainStyledAttributes(attrs, R.styleable.SignInButton);
        // The default of -1 makes a missing attribute fail the assertion instead of matching a
        // real enum value.
        assertEquals(2, button.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, button.getInt(R.styleable.SignInButton_colorScheme, -1));
        button.recycle();

        TypedArray image = RuntimeEnvironment.getApplication()
                .obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
        assertTrue(image.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        image.recycle();
    }
}
