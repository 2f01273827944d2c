/*
 * Works in two passes over one list of the files under the source root (first argument), which the
 * destination root (second argument) mirrors path for path. The first pass reads every XML file
 * and gathers each macro definition, name to trimmed value, into one map. Because that map is
 * shared, a reference in one file resolves to a definition in any other file, and a later
 * definition of the same name replaces an earlier one. The second pass writes each kept file and
 * uses the map to expand references.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/** Copies an AAR's res dir for Debian's aapt2 (Android 10): inlines macros, drops -v31+ dirs, renames android:lStar. */
public class InlineMacros {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), dst = Paths.get(args[1]);
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        Pattern api = Pattern.compile("-v(\\d+)$");
        for (Path f : files) {
            Path rel = src.relativize(f);
            String dir = rel.getParent() == null ? "" : rel.getParent().toString();
            Matcher am = api.matcher(dir);
            // Only a trailing -vN on the directory name counts, so values-night-v31 is skipped and
            // values-v30 is kept.
            if (am.find() && Integer.parseInt(am.group(1)) > 30) continue;
            Path out = dst.resolve(rel);
            Files.createDirectories(out.getParent());
            // Files other than XML, such as images, are copied byte for byte.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = Files.readString(f);
            // Definitions are removed so that the written XML holds no macro elements, only their
            // expanded values.
            text = def.matcher(text).replaceAll("");
            // Each round expands the references that the previous round produced, so a macro whose
            // value is itself a macro reference resolves through the chain. A name missing from
            // the map stays as written, so the ten-round limit ends the loop.
            for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
                Matcher m = use.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                m.appendTail(sb);
                text = sb.toString();
            }
            text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            Files.writeString(out, text);
        }
    }
}
