/*
 * Verifies through reflection that each public int field of PublicResources is a resource id that
 * resolves in the app's table. It also checks that the same numbers appear in the antui fatbundle
 * R classes. The first test loads each resource by its type and checks the title bar styleable
 * array separately. The second looks up each id in the fatbundle R class for its type, under the
 * same entry name, and checks that several other R classes load.
 */
package com.alipay.mobile.antui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PublicResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdLoadsItsResource() throws Exception {
        int count = 0;
        for (Field field : PublicResources.class.getFields()) {
            // Attr_Title_Bar_titleText is an index into the Attr_Title_Bar array, not a resource
            // id, so it is skipped here and checked below. Array fields fail the int type test.
            if (field.getType() != int.class || field.getName().equals("Attr_Title_Bar_titleText")) {
                continue;
            }
            int id = field.getInt(null);
            String type = res.getResourceTypeName(id);
            switch (type) {
                // String resources are expected to hold their own entry name as text, and every
                // color one fixed ARGB value.
                case "string": assertEquals(res.getResourceEntryName(id), res.getString(id)); break;
                case "drawable": assertNotNull(res.getDrawable(id, null)); break;
                case "dimen": assertTrue(res.getDimension(id) > 0); break;
                case "color": assertEquals(0xFF1AAD19, res.getColor(id, null)); break;
                case "layout": assertNotNull(LayoutInflater.from(app).inflate(id, null)); break;
                default: fail(field.getName() + " is a " + type);
            }
            count++;
        }
        // The count pins the number of id fields, so adding or removing one fails the test until
        // the number is updated.
        assertEquals(236, count);
        int[] titleBar = PublicResources.Attr_Title_Bar;
        // Indexing the array with the index field must reach the attribute named titleText.
        assertEquals("titleText", res.getResourceEntryName(titleBar[PublicResources.Attr_Title_Bar_titleText]));
        // obtainStyledAttributes gives one slot per attribute in the array. The TypedArray must be
        // recycled after use.
        TypedArray attrs = app.obtainStyledAttributes(titleBar);
        assertEquals(19, attrs.length());
        attrs.recycle();
    }

    @Test
    public void fatbundleRClassesKeepTheirNumbers() throws Exception {
        // the kept numbers of the antui fatbundle R name the same resources in the app's table
        for (Field field : PublicResources.class.getFields()) {
            // All Attr_ fields are skipped here, since styleable arrays and indices have no single
            // resource id to compare.
            if (field.getType() != int.class || field.getName().startsWith("Attr_")) {
                continue;
            }
            int id = field.getInt(null);
            // The R inner class is picked by the resource type name, for example R$string for a
            // string id, and the field by the entry name.
            Class<?> kept = Class.forName("com.alipay.mobile.antui.fatbundle.api.R$" + res.getResourceTypeName(id));
            assertEquals(field.getName(), id, kept.getField(res.getResourceEntryName(id)).getInt(null));
        }
        for (String r : new String[]{"com.alipay.mobile.nebula.fatbundle.api.R$string",
                "com.alipay.mobile.nebulaappproxy.fatbundle.api.R$string", "com.alipay.mobile.nebulauc.fatbundle.api.R$styleable",
                "com.alipay.mobile.framework.fatbundle.api.R", "com.alipay.mobile.common.crypto.fatbundle.api.R",
                "com.alipay.android.liteprocess.fatbundle.api.R$style", "com.mpaas.nebula.adapter.fatbundle.api.R",
                "com.mpaas.convert.project.main.fat.aar.R$drawable"}) {
            // Class.forName throws when a class is absent, so this loop checks that each of these
            // R classes loads.
            assertNotNull(Class.forName(r));
        }
    }
}
