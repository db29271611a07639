// Stand-in for libpag's PAGFile, which no registry here serves: Load reads nothing of the PAG
// format. As in libpag, it gives null when the asset is absent. A present asset is a placeholder
// in this stand-in's own plain text, one line "#RRGGBB WIDTHxHEIGHT" (the solid shape that PAGView
// shows, in dp), with a third word "text" where the file has one text layer (empty until replaced).
package org.libpag;

import android.content.res.AssetManager;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PAGFile extends PAGComposition {
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            String[] head = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s+");
            String[] size = head[1].split("x");
            PAGFile file = new PAGFile();
            file.color = Color.parseColor(head[0]);
            file.width = Integer.parseInt(size[0]);
            file.height = Integer.parseInt(size[1]);
            if (head.length > 2) {
                file.text = new PAGText();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public int numTexts() {
        return text == null ? 0 : 1;
    }

    public PAGText getTextData(int index) {
        if (index >= numTexts()) throw new IndexOutOfBoundsException("no text layer " + index);
        PAGText copy = new PAGText();
        copy.text = text.text;
        return copy;
    }

    public void replaceText(int index, PAGText text) {
        if (index >= numTexts()) throw new IndexOutOfBoundsException("no text layer " + index);
        this.text.text = text.text;
    }
}
