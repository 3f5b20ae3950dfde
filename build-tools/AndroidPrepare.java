// Build step run by Maven (exec-maven-plugin, generate-sources) as a JDK-only single-file program.
// Maven puts no AAR on a class path and this build has no Android SDK, so this program:
//  1. copies src/main/java, less the pom's exclude list (files, or folders ending in /), to the folder
//     the compilers read;
//  2. unzips each AAR and copies its classes (classes.jar, libs/*.jar) into target/classes
//     (test AARs into target/test-classes);
//  3. runs aapt over the app's res/ and every AAR's res/ (rewriting the few aapt2-only forms);
//  4. writes one R class per library package, with the ids aapt gave in the app's R.txt.
// A fingerprint of the inputs lets it skip steps 2-4 on a re-run.
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AndroidPrepare {

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    /**
     * Matches one whole opening <attr ...> tag, self-closing or not, up to its first '>';
     * rewriteRes edits only the text inside it.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    /**
     * Captures the first package="..." value in a manifest's text; manifestPackage returns an
     * empty string when there is none.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * Arguments come as key=value pairs, and the key ends at the first '=', so a value may itself
     * hold '='. An argument with no '=' makes substring throw. base, out, appSources, rSources and
     * framework must be given; aars, testAars and excludes may be absent or blank.
     */
    public static void main(String[] argv) throws Exception {
        Map<String, String> a = new TreeMap<>();
        for (String s : argv) {
            int i = s.indexOf('=');
            a.put(s.substring(0, i), s.substring(i + 1).trim());
        }
        Path base = Paths.get(a.get("base"));
        Path out = Paths.get(a.get("out"));
        Path work = out.resolve("android");
        Files.createDirectories(work);

        // Source copying runs on every invocation, before the fingerprint check, so edits and
        // exclusion changes in src/main/java always reach appSources.
        copySources(base.resolve("src/main/java"), Paths.get(a.get("appSources")), a.getOrDefault("excludes", ""));

        List<Path> aars = paths(a.get("aars"));
        List<Path> testAars = paths(a.get("testAars"));
        // An AAR on both lists is extracted once, into classes, because it is removed from the
        // test list here.
        testAars.removeAll(aars);

        Path res = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets");
        // extractFp covers only the two AAR path lists, in order. aaptFp adds paths, sizes and
        // times under res, the manifest, assets and build-tools, so editing this program also
        // forces a full re-run.
        String extractFp = digest(aars.toString() + testAars);
        String aaptFp = digest(extractFp + treeState(res) + treeState(manifest) + treeState(assets)
                + treeState(base.resolve("build-tools")));
        Path fpFile = work.resolve("fingerprint");
        // The fingerprint file holds extractFp, then aaptFp, one per line; with no file, both
        // compare against empty strings and every step runs.
        String[] old = Files.exists(fpFile) ? Files.readString(fpFile).split("\n") : new String[] {"", ""};
        Path rSources = Paths.get(a.get("rSources"));
        // Skipping also needs the outputs: a deleted rSources or classes folder triggers a rebuild
        // even when the fingerprints match.
        if (old[1].equals(aaptFp) && Files.isDirectory(rSources) && Files.exists(out.resolve("classes"))) {
            return;
        }

        Path aarDir = work.resolve("aars");
        // Extraction reruns only when the AAR lists change or classes is gone; a change that
        // touches only resources reuses the extracted aars folder.
        if (!old[0].equals(extractFp) || !Files.exists(out.resolve("classes"))) {
            Path copied = work.resolve("copied.txt");
            // copied.txt lists every file the last extraction put into classes and test-classes;
            // deleting them first means classes of an AAR dropped from the lists don't linger
            // beside the compiler output.
            if (Files.exists(copied)) {
                for (String f : Files.readAllLines(copied)) {
                    Files.deleteIfExists(Paths.get(f));
                }
            }
            deleteTree(aarDir);
            List<String> written = new ArrayList<>();
            for (Path aar : aars) {
                extractAar(aar, aarDir, out.resolve("classes"), written);
            }
            for (Path aar : testAars) {
                extractAar(aar, aarDir, out.resolve("test-classes"), written);
            }
            Files.write(copied, written);
        }

        // aapt 1 over the app's res and each AAR's res (support-library res clash with androidx: classes only).
        List<Path> libs = new ArrayList<>();
        for (Path aar : aars) {
            Path dir = aarDir.resolve(aarName(aar));
            // The path test relies on '/' separators in the local repository path; these AARs
            // still had their classes extracted above.
            if (Files.isDirectory(dir.resolve("res")) && !aar.toString().contains("/com/android/support/")) {
                libs.add(dir);
            }
        }
        Path idsRes = work.resolve("ids-res");
        deleteTree(idsRes);
        // A TreeSet keeps the ids sorted and holds each one once, however many files name it.
        Set<String> ids = new TreeSet<>();
        collectIds(res, ids);
        for (Path lib : libs) {
            collectIds(lib.resolve("res"), ids);
        }
        // Every id named in the app's or the libraries' resources is declared once as an id item
        // in this values file, which goes to aapt as the last -S folder.
        Files.createDirectories(idsRes.resolve("values"));
        Files.writeString(idsRes.resolve("values/generated_ids.xml"), "<resources>\n"
                + ids.stream().map(id -> "  <item type=\"id\" name=\"" + id + "\"/>\n").collect(Collectors.joining())
                + "</resources>\n");
        // public.xml pins attrs to type 0x04 (the code's literal attr ids); aapt 1 wants attr as the first
        // type, so every other type gets a type id above it.
        Map<String, String> firstOfType = new TreeMap<>();
        collectTypes(res, firstOfType);
        for (Path lib : libs) {
            collectTypes(lib.resolve("res"), firstOfType);
        }
        // attr is removed because public.xml already places it at type 0x04; every other type
        // found is pinned in name order from 0x05 up.
        firstOfType.remove("attr");
        StringBuilder pins = new StringBuilder("<resources>\n");
        // With types anim, color and drawable this writes anim at 0x7f050000, color at 0x7f060000
        // and drawable at 0x7f070000, each pinned through the first name collectTypes kept for it.
        int typeId = 5;
        for (Map.Entry<String, String> e : firstOfType.entrySet()) {
            pins.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(),
                    e.getValue(), typeId++));
        }
        Files.writeString(idsRes.resolve("values/generated_public.xml"), pins.append("</resources>\n").toString());

        // App assets are copied first and each AAR's after, with overwriting, so on a name clash
        // the AAR latest in the aars list wins.
        Path allAssets = work.resolve("assets");
        deleteTree(allAssets);
        copyTree(assets, allAssets);
        for (Path aar : aars) {
            copyTree(aarDir.resolve(aarName(aar)).resolve("assets"), allAssets);
        }

        Path gen = work.resolve("gen");
        deleteTree(gen);
        // gen and rSources are cleared so that R.java files of packages no longer in the build
        // don't survive into compilation.
        deleteTree(rSources);
        Files.createDirectories(gen);
        Files.createDirectories(rSources);
        // -m writes R.java under package folders in rSources, --output-text-symbols puts R.txt
        // into gen for writeLibraryRs, and -F writes the packaged resources to resources.ap_.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", a.get("framework"),
                "-J", rSources.toString(), "--output-text-symbols", gen.toString(),
                "-F", work.resolve("resources.ap_").toString()));
        if (Files.isDirectory(res)) {
            cmd.addAll(List.of("-S", res.toString()));
        }
        for (Path lib : libs) {
            cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        }
        // The generated ids and type pins are always passed, after the app and library folders.
        cmd.addAll(List.of("-S", idsRes.toString()));
        // -A is passed only when the merged assets folder has at least one entry.
        if (Files.isDirectory(allAssets) && Files.list(allAssets).findAny().isPresent()) {
            cmd.addAll(List.of("-A", allAssets.toString()));
        }
        // aapt's output goes straight to the build console; a non-zero exit stops the build before
        // the library R classes or the fingerprint are written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        writeLibraryRs(gen.resolve("R.txt"), libs, rSources, manifestPackage(manifest));
        // The fingerprint is written last, so any exception before this keeps the old one and the
        // next run does the work again.
        Files.writeString(fpFile, extractFp + "\n" + aaptFp + "\n");
    }

    static List<Path> paths(String list) {
        List<Path> r = new ArrayList<>();
        // A null or blank list, or an unresolved ${...} Maven property, gives an empty list;
        // otherwise entries are split on the platform path separator, ':' or ';', and blank ones
        // are dropped.
        if (list == null || list.isBlank() || list.startsWith("${")) {
            return r;
        }
        for (String s : list.split(java.io.File.pathSeparator)) {
            if (!s.isBlank()) {
                r.add(Paths.get(s.trim()));
            }
        }
        return r;
    }

    /** groupId/artifactId/version from the local repository layout, so that same-named AARs don't collide. */
    static String aarName(Path aar) {
        // For .../androidx/core/core/V/core-V.aar the three parents are V, core and core, and the
        // name is androidx.core-core-V; only the last two folders of the group take part.
        Path version = aar.getParent();
        Path artifact = version.getParent();
        Path group = artifact.getParent();
        return group.getParent().getFileName() + "." + group.getFileName() + "-" + artifact.getFileName() + "-"
                + version.getFileName();
    }

    static void copySources(Path src, Path dst, String excludes) throws IOException {
        Set<String> skip = new HashSet<>();
        // excludes is split on whitespace and commas. An entry ending in '/' skips every file
        // whose relative path starts with it; any other entry must equal the relative path.
        for (String line : excludes.split("[\\s,]+")) {
            if (!line.isBlank()) {
                skip.add(line.trim());
            }
        }
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString();
                if (skip.contains(rel) || skip.stream().anyMatch(d -> d.endsWith("/") && rel.startsWith(d))) {
                    continue;
                }
                Path t = dst.resolve(rel);
                wanted.add(t);
                FileTime time = Files.getLastModifiedTime(f);
                // Files with the same size and modification time are not copied again;
                // COPY_ATTRIBUTES carries the time over, so the next run sees the copy as
                // unchanged.
                if (Files.exists(t) && Files.size(t) == Files.size(f) && Files.getLastModifiedTime(t).equals(time)) {
                    continue;
                }
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Every regular file in dst that was not produced from src is deleted, so files removed
        // from src or newly excluded disappear; empty folders stay.
        if (Files.isDirectory(dst)) {
            try (Stream<Path> files = Files.walk(dst)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(f)) {
                        Files.delete(f);
                    }
                }
            }
        }
    }

    static void extractAar(Path aar, Path aarDir, Path classes, List<String> written) throws IOException {
        Path dir = aarDir.resolve(aarName(aar));
        // The whole AAR is unpacked into its own folder without recording, because main deletes
        // that folder as a whole; only files unpacked from the jars into classes go into written.
        unzip(Files.newInputStream(aar), dir, null, null);
        if (Files.isDirectory(dir.resolve("res"))) {
            rewriteRes(dir.resolve("res"));
        }
        // classes.jar comes first, then the libs jars in listing order; a later jar overwrites a
        // same-named entry of an earlier one, also across AARs.
        List<Path> jars = new ArrayList<>();
        jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> l = Files.list(dir.resolve("libs"))) {
                l.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                // Jar manifests, top-level META-INF signature files and any module-info.class are
                // left out of the merged classes folder.
                unzip(Files.newInputStream(jar), classes, written, name -> !name.equals("META-INF/MANIFEST.MF")
                        && !name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)") && !name.endsWith("module-info.class"));
            }
        }
    }

    static void unzip(InputStream in, Path dst, List<String> written, java.util.function.Predicate<String> keep)
            throws IOException {
        // When keep is null every file entry is taken; when written is null nothing is recorded.
        // Folder entries are skipped because createDirectories makes each parent as files arrive.
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || (keep != null && !keep.test(e.getName()))) {
                    continue;
                }
                // Entries whose normalised path falls outside dst, such as names with '..', are
                // skipped.
                Path t = dst.resolve(e.getName()).normalize();
                if (!t.startsWith(dst)) {
                    continue;
                }
                Files.createDirectories(t.getParent());
                // Files.copy reads from z only up to the end of the current entry.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                if (written != null) {
                    written.add(t.toString());
                }
            }
        }
    }

    /** Rewrites the aapt2-only forms of library values so that aapt 1 takes them. */
    static void rewriteRes(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // Only .xml files in folders whose name starts with values are read, values-v21
            // included; a file is rewritten only when its text changed.
            for (Path f : files.filter(x -> x.toString().endsWith(".xml")
                    && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String s = Files.readString(f, StandardCharsets.UTF_8);
                // <id name="x"/> becomes <item type="id" name="x"/>, and the android:lStar attr
                // becomes a local float attr named android_lStar.
                String t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                // Each <attr> tag naming an android: attribute then loses its format. The lStar
                // tag was renamed first, so its float format stays. quoteReplacement keeps a '$'
                // or '\' in a tag from being read as a group reference.
                Matcher m = ATTR_TAG.matcher(t);
                StringBuilder b = new StringBuilder();
                while (m.find()) {
                    String tag = m.group();
                    m.appendReplacement(b, Matcher.quoteReplacement(tag.contains("name=\"android:")
                            ? tag.replaceAll("\\s+format=\"[^\"]*\"", "") : tag));
                }
                t = m.appendTail(b).toString();
                if (!t.equals(s)) {
                    Files.writeString(f, t, StandardCharsets.UTF_8);
                }
            }
        }
    }

    static void collectIds(Path res, Set<String> ids) throws IOException {
        // A missing folder adds nothing; every .xml file at any depth is scanned, and names
        // containing a dot are not added.
        if (!Files.isDirectory(res)) {
            return;
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = ID_REF.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) {
                    if (!m.group(1).contains(".")) {
                        ids.add(m.group(1));
                    }
                }
            }
        }
    }

    /**
     * string-array and integer-array come before array and string in the alternation, so
     * <string-array is read as one tag name.
     */
    static final Pattern VALUE = Pattern.compile(
            "<(string-array|integer-array|array|item|string|color|dimen|bool|integer|style|plurals|fraction)\\b([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");

    /** The first resource name of each type under a res/ folder (file-based and values). */
    static void collectTypes(Path res, Map<String, String> first) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        try (Stream<Path> dirs = Files.list(res)) {
            // Folders and files are visited in sorted order and putIfAbsent keeps the first name,
            // so the result is the same on every run; because the app's res is scanned before the
            // libraries', app names win.
            for (Path dir : dirs.sorted().collect(Collectors.toList())) {
                // The type is the folder name before the first '-': drawable-hdpi gives drawable
                // and values-v21 gives values. In a file folder the name runs up to the first dot,
                // so ic_a.9.png gives ic_a.
                String type = dir.getFileName().toString().split("-")[0];
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.sorted().collect(Collectors.toList())) {
                        String name = f.getFileName().toString();
                        if (!type.equals("values")) {
                            first.putIfAbsent(type, name.substring(0, name.indexOf('.')));
                            continue;
                        }
                        Matcher m = VALUE.matcher(Files.readString(f, StandardCharsets.UTF_8));
                        while (m.find()) {
                            Matcher n = NAME.matcher(m.group(2));
                            Matcher t = TYPE.matcher(m.group(2));
                            // All array tags count as array, and an item counts as its type
                            // attribute or is skipped without one; names containing ':' refer to
                            // another package and are skipped.
                            String kind = m.group(1).endsWith("array") ? "array" : m.group(1);
                            if (kind.equals("item")) {
                                kind = t.find() ? t.group(1) : null;
                            }
                            if (kind != null && n.find() && !n.group(1).contains(":")) {
                                first.putIfAbsent(kind, n.group(1));
                            }
                        }
                    }
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** One R per library package: that library's R.txt symbols, holding the ids of the app's R.txt. */
    static void writeLibraryRs(Path appRTxt, List<Path> libs, Path rSources, String appPackage) throws IOException {
        // Each R.txt line reads java type, resource type, name and value. The split stops at four
        // parts so a styleable array value with spaces stays whole, and lines with fewer parts are
        // ignored. The app's lines are indexed by resource type and name.
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                values.put(p[1] + " " + p[2], line);
            }
        }
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            // Libraries lacking a non-empty R.txt or a manifest, having no package, or sharing the
            // app's package get no R of their own; libraries that share a package share one R.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(lib.resolve("AndroidManifest.xml"))) {
                continue;
            }
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            if (pkg.isEmpty() || pkg.equals(appPackage)) {
                continue;
            }
            Map<String, Set<String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // A library symbol that the app's R.txt lacks is dropped; the kept line is the
                // app's, so the library R carries the id aapt assigned in this build.
                if (p.length == 4 && values.containsKey(p[1] + " " + p[2])) {
                    types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(values.get(p[1] + " " + p[2]));
                }
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : byPackage.entrySet()) {
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> type : e.getValue().entrySet()) {
                b.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String line : type.getValue()) {
                    String[] p = line.split(" ", 4);
                    // The app line "int id title 0x7f0a0005" becomes "public static int title =
                    // 0x7f0a0005;" inside the nested class id.
                    b.append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(p[3])
                            .append(";\n");
                }
                b.append("  }\n");
            }
            b.append("}\n");
            // Package a.b.c is written to a/b/c/R.java under rSources.
            Path f = rSources.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.toString());
        }
    }

    static String treeState(Path p) throws IOException {
        if (!Files.exists(p)) {
            return "";
        }
        // Joins path, size and modification millis of every regular file in sorted order. For a
        // single file such as the manifest the walk yields just that file, and a missing path
        // gives an empty string, so creating or deleting it changes the fingerprint.
        try (Stream<Path> files = Files.walk(p)) {
            StringBuilder b = new StringBuilder();
            for (Path f : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                b.append(f).append(Files.size(f)).append(Files.getLastModifiedTime(f).toMillis());
            }
            return b.toString();
        }
    }

    static String digest(String s) throws Exception {
        // The result is the lower-case hex SHA-256 of the UTF-8 bytes, 64 characters long.
        byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    static void copyTree(Path src, Path dst) throws IOException {
        // A missing source copies nothing; existing targets are overwritten.
        if (!Files.isDirectory(src)) {
            return;
        }
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = dst.resolve(src.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) {
            return;
        }
        try (Stream<Path> files = Files.walk(p)) {
            // A parent path is a prefix of its children and sorts before them, so reverse order
            // deletes each folder's contents before the folder itself.
            for (Path f : files.sorted((x, y) -> y.compareTo(x)).collect(Collectors.toList())) {
                Files.delete(f);
            }
        }
    }
}
