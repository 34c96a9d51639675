/*
 * Robolectric tests that check the app's generated R ids against the running Application's
 * Resources: one reads the manifest's label, icon and theme plus one value of each resource kind,
 * the other walks every nested class of R by reflection and checks each id's full name.
 */
package com.belnoza.employee;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appStartsFromItsManifestAndReadsEachKindThroughR() throws Exception {
    assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(1, res.getDrawable(R.drawable.splashscreen_logo, null).getIntrinsicWidth());
    // The try-with-resources closes the raw stream, and a first read of -1 means the raw file is
    // empty.
    try (InputStream keep = res.openRawResource(R.raw.keep)) {
      assertEquals(-1, keep.read());
    }
  }

  @Test
  public void everyIdInRNamesAResourceOfItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // R spells style names with underscores where the resource has dots, so a field such as
        // AppTheme_Dark is mapped back to the name AppTheme.Dark.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        // The ids are static, so getInt takes null; getResourceName gives "package:type/entry".
        assertEquals("com.belnoza.employee:" + type.getSimpleName() + "/" + name, res.getResourceName(field.getInt(null)));
      }
    }
  }
}
