package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import app.module.databinding.AuthDialogAdsLoadingBinding;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Without MainApp's start (ads, pushes, attribution), a plain Application hosts the layouts.
@Config(application = android.app.Application.class)
public class BindingInflationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinnedLayoutNumberInflatesTheSameLayoutAsTheGeneratedR() {
        assertEquals(2131558479, fsh.iscjlhWtzyvEqoeraxdf.R$layout.authDialogAdsLoading);
        assertEquals(2131558479, poc.nlc.tpyxuma.lnvguoe.oblswizgc.R.layout.authDialogAdsLoading);

        AuthDialogAdsLoadingBinding binding = AuthDialogAdsLoadingBinding.inflate(LayoutInflater.from(context));

        binding.tvLoadText.setText("loading");
        assertEquals("loading", binding.tvLoadText.getText().toString());
        assertEquals(fsh.iscjlhWtzyvEqoeraxdf.R$id.tvLoadTextId, binding.tvLoadText.getId());
    }

    /**
     * Each number that a hand-written R$ class holds names the resource of that name (an R$id field
     * drops its "Id" suffix); the placeholder fields viewId... and layout... name none.
     */
    @Test
    public void handWrittenRNumbersArePinnedToTheirResources() throws Exception {
        Class<?>[] classes = {
            fsh.iscjlhWtzyvEqoeraxdf.R$layout.class, fsh.iscjlhWtzyvEqoeraxdf.R$id.class,
            fsh.iscjlhWtzyvEqoeraxdf.R$color.class, fsh.iscjlhWtzyvEqoeraxdf.R$style.class,
        };
        int checked = 0;
        for (Class<?> type : classes) {
            String resourceType = type.getSimpleName().substring(2);
            for (Field field : type.getFields()) {
                String name = field.getName();
                if (name.matches("(viewId|layout)\\d+")) {
                    continue;
                }
                if (resourceType.equals("id")) {
                    name = name.substring(0, name.length() - 2);
                }
                assertEquals(type.getName() + "." + field.getName(), field.getInt(null),
                        context.getResources().getIdentifier(name, resourceType, context.getPackageName()));
                checked++;
            }
        }
        assertEquals(36, checked);
    }

    /**
     * The hand-written R$ files of ysu.fe.skaumtYfyl and defpackage stay out of the build (an R is
     * generated there); the numbers that they hold name the same resources in it.
     */
    @Test
    public void handWrittenRFilesOutOfTheBuildMatchTheGeneratedR() throws Exception {
        String[] files = {"ysu/fe/skaumtYfyl/R$string.java", "ysu/fe/skaumtYfyl/R$mipmap.java",
            "defpackage/R$string.java", "defpackage/R$dimen.java"};
        Pattern field = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        int checked = 0;
        for (String file : files) {
            String resourceType = file.substring(file.indexOf("R$") + 2, file.length() - 5);
            Matcher m = field.matcher(new String(Files.readAllBytes(Paths.get("src/main/java", file))));
            while (m.find()) {
                assertEquals(file + " " + m.group(1), Long.decode(m.group(2)).intValue(),
                        context.getResources().getIdentifier(m.group(1), resourceType, context.getPackageName()));
                checked++;
            }
        }
        assertEquals(521, checked);
    }

    /** Every binding class inflates its layout through its own inflate() and finds each view it binds. */
    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        Path classes = Paths.get("target", "classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes)) {
            names = files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.contains(File.separator + "databinding" + File.separator)
                            && p.endsWith("Binding.class") && !p.contains("$"))
                    .map(p -> p.substring(0, p.length() - 6).replace(File.separatorChar, '.'))
                    .sorted().collect(Collectors.toList());
        }
        assertEquals(117, names.size());
        // A layout that names a fragment (the maps' SupportMapFragment) inflates only in a FragmentActivity.
        LayoutInflater inflater = Robolectric.buildActivity(FragmentActivity.class).setup().get().getLayoutInflater();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            FrameLayout parent = new FrameLayout(context);
            ViewBinding binding;
            try {
                if (inflatesDetached(type)) {
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                            boolean.class).invoke(null, inflater, parent, false);
                } else {
                    // A <merge> layout's binding inflates into its parent.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                throw new AssertionError(name, e.getCause());
            }
            assertNotNull(name, binding.getRoot());
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    Object view = field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    assertTrue(name + "." + field.getName(),
                            view instanceof View || view instanceof ViewBinding);
                }
            }
        }
    }

    /** Whether the binding has inflate(inflater, parent, attachToParent). */
    private static boolean inflatesDetached(Class<?> type) {
        try {
            type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
