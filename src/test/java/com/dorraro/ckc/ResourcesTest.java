/*
 * Robolectric tests that load the app's resources through the Android APIs and check they resolve
 * as declared. One test walks every nested R class by reflection and checks each id against its
 * package, type and entry name. The other tests cover the label, layouts, raw files, drawables,
 * colours, themes and styleable enum attributes. Each test reads from the application and
 * Resources held in instance fields.
 */
package com.dorraro.ckc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * JUnit makes a new instance per test, so these are read after Robolectric has set up the
     * application for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    @Test
    public void everyIdInRNamesAResourceOfItsTypeAndName() throws Exception {
        int ids = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue; // its ints are indexes into its arrays of attr ids
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), "com.dorraro.ckc", resources.getResourcePackageName(id));
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // Entry names may hold dots that become underscores in R field names, so the style
                // entry Theme.IAPTheme matches the field Theme_IAPTheme.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                ids++;
            }
        }
        // Total fields over all non-styleable R classes, so adding or removing any resource
        // changes this count.
        assertEquals(135, ids);
    }

    @Test
    public void appNameIsTheLabelAndStringsReadBack() {
        ApplicationInfo info = app.getApplicationInfo();
        // The label must come from app_name by reference, not from a literal string, and must load
        // to the same text.
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals("Accept", app.getString(R.string.accept));
    }

    @Test
    public void layoutsInflate() {
        LayoutInflater inflater = LayoutInflater.from(app);
        // With a null root the inflated root view itself is returned, so its direct children can
        // be checked by position.
        ViewGroup content = (ViewGroup) inflater.inflate(R.layout.peltabex_marketing_content_view, null);
        assertTrue(content.getChildAt(0) instanceof WebView);
        assertEquals(content.getChildAt(0), content.findViewById(R.id.peltabex_marketing_content_view_web_view));
        assertTrue(content.getChildAt(1) instanceof Button);
        assertEquals(content.getChildAt(1), content.findViewById(R.id.peltabex_marketing_content_view_close_button));
        // These two layouts must inflate to an empty ViewGroup.
        assertEquals(0, ((ViewGroup) inflater.inflate(R.layout.peltabex_activity_billboard_management, null)).getChildCount());
        assertEquals(0, ((ViewGroup) inflater.inflate(R.layout.peltabex_fragment_billboard, null)).getChildCount());
    }

    @Test
    public void rawFilesOpen() throws Exception {
        for (int id : new int[] {R.raw.configurator_config, R.raw.dispatcher_config, R.raw.uxm_schema}) {
            try (InputStream in = resources.openRawResource(id)) {
                // Trimming lets a trailing newline pass; each file must hold exactly an empty JSON
                // object.
                assertEquals("{}", new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
            }
        }
    }

    @Test
    public void drawablesAndColoursLoad() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertNotNull(app.getDrawable(R.drawable.app_icon));
        // getColor returns packed ARGB, so FF is full alpha; the literal is a negative int and
        // compares as one.
        assertEquals(0xFFD2D2D2, app.getColor(R.color.common_action_bar_splitter));
    }

    @Test
    public void themesApplyAndOnlyTheDialogFloats() {
        assertEquals(R.style.UnityThemeSelector, app.getApplicationInfo().theme);
        // One-attribute array, so index 0 of each TypedArray is windowIsFloating.
        int[] floating = {android.R.attr.windowIsFloating};
        for (int theme : new int[] {R.style.Theme_IAPTheme, R.style.UnityThemeSelector}) {
            TypedArray attrs = new ContextThemeWrapper(app, theme).obtainStyledAttributes(floating);
            // The default of true means a theme that leaves the attribute unresolved fails; it
            // must resolve to false.
            assertFalse(attrs.getBoolean(0, true));
        }
        TypedArray dialog = new ContextThemeWrapper(app, R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_PeltabexDialog)
                .obtainStyledAttributes(floating);
        // Here the default is false, so the dialog theme must resolve windowIsFloating to true.
        assertTrue(dialog.getBoolean(0, false));
    }

    @Test
    public void styleableAttrsTurnEnumNamesIntoValues() {
        // Values are given as enum names, so the lookup below must convert them through the attr
        // definitions.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .build();
        TypedArray attrs = app.obtainStyledAttributes(set, R.styleable.SignInButton);
        // icon_only must map to 2 and light to 1; the default -1 tells a missing value apart, and
        // the styleable constants are indexes into the SignInButton attr array.
        assertEquals(2, attrs.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, attrs.getInt(R.styleable.SignInButton_colorScheme, -1));
    }
}
