/*
 * Pins down small helpers. The user-name checks accept an email or exactly ten digits. Zero
 * padding left-fills to the given width but leaves longer numbers as they are. A raw query gives
 * null when it fails, rather than throwing.
 */
package com.torrovia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectMethodsTest {

    @Test
    public void userNameIsAnEmailOrATenDigitMobile() {
        assertTrue(ProjectMethods.isValidEmail("asha@example.com"));
        assertFalse(ProjectMethods.isValidEmail("asha@"));
        assertTrue(ProjectMethods.isValidMobile("9876543210"));
        assertFalse(ProjectMethods.isValidMobile("987654321"));
        assertFalse(ProjectMethods.isValidMobile("98765432101"));
        // Ten characters are not enough; a letter among them fails the check.
        assertFalse(ProjectMethods.isValidMobile("98765x3210"));
    }

    @Test
    public void zerosPadToTheLengthAndLeaveLongerNumbers() {
        assertEquals("0000000001", ProjectMethods.SetZerosBeforeInteger("1", 10));
        assertEquals("0000000123", ProjectMethods.SetZerosBeforeInteger("123", 10));
        // Eleven digits against a width of 10 come back unchanged, not cut.
        assertEquals("12345678901", ProjectMethods.SetZerosBeforeInteger("12345678901", 10));
    }

    @Test
    public void failedQueryGivesNull() {
        // create(null) opens an in-memory database with no tables, so the first query fails.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        assertNull(ProjectMethods.Execute_rawQuery("SELECT * FROM NoSuchTable", db));
        // The form with arguments binds "x" to the placeholder, so the cursor holds exactly one
        // row.
        assertEquals(1, ProjectMethods.Execute_rawQuery("SELECT ?", db, new String[]{"x"}).getCount());
    }
}
