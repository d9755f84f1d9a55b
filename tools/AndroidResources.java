/*
 * Explodes each AAR the build lists and copies its jars' classes onto the class path. If a stamp
 * of the inputs is unchanged, it stops there; otherwise it rewrites each library's res/ into
 * res-aapt1, runs aapt package once, and emits one R.java per library package from aapt's R.txt.
 * Shared state lives in static fields that main assigns first, so the other methods work only
 * after main has set them. Marker files (.exploded, .done, META-INF/aar-classes entries,
 * stamp.txt) let each stage skip work an earlier run finished. The framework's public resource
 * names are loaded lazily and cached on disk, and they decide which android: attributes and
 * references survive the rewrite.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step (generate-sources) standing in for the Android Gradle plugin's resource work:
 * explodes the AARs that Maven resolved, puts their classes into target/classes (test-only AARs into
 * target/test-classes), rewrites their resources into a form that Debian's aapt (v1) reads, runs aapt once over
 * the app's and the libraries' resources (target/app.ap_ and the app's R), and writes an R class for each library
 * package with the symbols of that library, valued from the app's table.
 * Usage: java tools/AndroidResources.java BASEDIR TARGET PACKAGE FRAMEWORK_RES_APK
 */
public class AndroidResources {
    /**
     * Matched against getNamespaceURI() after namespace-aware parsing, so an attribute is
     * recognised by its bound URI, not by the prefix written in the file.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Resource folders qualified -vN with N above this are dropped in rewriteRes, and the same
     * number goes to aapt as --max-res-version.
     */
    static final int MAX_API = 29;

    static Path base, target, aarDir;
    static String appPackage;
    static Path frameworkRes;
    /**
     * Lazy cache filled by frameworkPublic(); null until its first call.
     */
    static Set<String> frameworkPublic;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        appPackage = args[2];
        frameworkRes = Paths.get(args[3]);
        aarDir = target.resolve("aar");
        Files.createDirectories(aarDir);

        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        // Made mutable because readList can return an immutable List.of().
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // An AAR on both lists is treated as main only, so its classes go to target/classes and
        // not also to test-classes.
        testAars.removeAll(mainAars);

        List<Path> exploded = new ArrayList<>();
        // Explosion and class copying run before the stamp check, on every invocation; their own
        // markers keep repeat runs cheap. Only main AARs feed resource processing.
        for (Path aar : mainAars) exploded.add(explode(aar, target.resolve("classes")));
        for (Path aar : testAars) explode(aar, target.resolve("test-classes"));

        Path appRes = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Covers the main AAR paths and the newest modification time under the app's res, assets,
        // manifest and this tool; a change to any of them reruns aapt. Test AARs are not part of
        // it.
        String stamp = mainAars + "|" + newest(appRes) + "|" + newest(assets) + "|" + newest(manifest)
                + "|" + newest(base.resolve("tools/AndroidResources.java"));
        Path stampFile = aarDir.resolve("stamp.txt");
        Path apk = target.resolve("app.ap_");
        // Skipping needs both the output APK and a matching stamp; the generated sources from the
        // previous run stay in place.
        if (Files.exists(apk) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;

        List<Path> libRes = new ArrayList<>();
        for (Path dir : exploded) {
            Path rewritten = rewriteRes(dir);
            if (rewritten != null) libRes.add(rewritten);
        }

        Path gen = target.resolve("generated-sources/aapt");
        // Cleared first so R.java files of libraries that are no longer present do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--max-res-version", String.valueOf(MAX_API),
                "-M", manifest.toString(), "-I", frameworkRes.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "35"));
        // The app's res is the first -S, ahead of every library directory; a missing app res or
        // assets directory is left off the command.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt writes R.txt into aarDir, and writeLibraryRs reads it after a successful run.
        cmd.add("--output-text-symbols");
        cmd.add(aarDir.toString());
        // Joined with shell line continuations so the exact invocation can be rerun by hand; the
        // error message points at this file.
        Files.writeString(aarDir.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Read fully before waitFor: stderr is merged into stdout, and an unread pipe could block
        // the process.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Files.writeString(aarDir.resolve("aapt-output.txt"), output);
        if (p.waitFor() != 0) {
            // Lines containing "(skipping " are dropped from the console only; aapt-output.txt
            // keeps everything.
            output.lines().filter(l -> !l.contains("(skipping ")).forEach(System.err::println);
            throw new IllegalStateException("aapt failed (" + aarDir.resolve("aapt-command.txt") + ")");
        }
        // The stamp is written last, so a failure at any earlier step leaves it stale and forces a
        // full rerun next time.
        writeLibraryRs(exploded, aarDir.resolve("R.txt"), gen);
        Files.writeString(stampFile, stamp);
    }

    /**
     * Expects one line joined with the platform path separator; a missing or blank file gives an
     * empty list.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Largest lastModified of p and everything below it, directories included, or 0 when p does
     * not exist.
     */
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    /**
     * The reverse path order deletes children before their parent directory; a missing path is a
     * no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    // ---- AARs: explode, classes onto the class path ----

    /** .../group/tail/artifact/version/artifact-version.aar -> target/aar/tail.artifact-version */
    static Path explode(Path aar, Path classesDir) throws IOException {
        // Third ancestor's name plus the file name without ".aar":
        // .../com/example/widgets/1.2/widgets-1.2.aar gives "example.widgets-1.2".
        String name = aar.getParent().getParent().getParent().getFileName() + "."
                + aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        // The marker is created only after unzip finishes, so an interrupted extraction is wiped
        // and redone on the next run.
        if (!Files.exists(dir.resolve(".exploded"))) {
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir, n -> true, false);
            Files.createFile(dir.resolve(".exploded"));
        }
        // The marker sits inside the classes directory, so cleaning that directory forces the jars
        // to be copied again; its content is the AAR's path.
        Path marker = classesDir.resolve("META-INF/aar-classes/" + name);
        if (!Files.exists(marker)) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                unzip(Files.newInputStream(jar), classesDir,
                        n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"), true);
            }
            Files.createDirectories(marker.getParent());
            Files.writeString(marker, aar.toString());
        }
        return dir;
    }

    static void unzip(InputStream raw, Path into, java.util.function.Predicate<String> keep, boolean fixClasses)
            throws IOException {
        try (ZipInputStream in = new ZipInputStream(raw)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = into.resolve(e.getName()).normalize();
                // After normalization, an entry whose path would land outside the target
                // directory, for example through "../", is skipped.
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                byte[] data = in.readAllBytes();
                if (fixClasses && e.getName().endsWith(".class")) data = oldVerifier(data);
                Files.write(out, data);
            }
        }
    }

    /**
     * Classes of version 51 written without StackMapTable (card.io, the 25.x support library) fail the JVM's
     * verifier; version 50 lets HotSpot fall back to the old one. Only when no constant needs version 51.
     */
    static byte[] oldVerifier(byte[] c) {
        // In the class file format, bytes 6-7 hold the major version and bytes 8-9 the constant
        // pool count. Input shorter than 10 bytes, or with a major version other than 51, is
        // returned unchanged.
        if (c.length < 10 || (c[6] & 0xff) != 0 || (c[7] & 0xff) != 51) return c;
        int count = ((c[8] & 0xff) << 8) | (c[9] & 0xff);
        int pos = 10;
        // Pool indexes run from 1 to count-1. Each entry is stepped over by its tag's fixed size
        // so the loop reaches every UTF-8 constant.
        for (int i = 1; i < count; i++) {
            int tag = c[pos++] & 0xff;
            switch (tag) {
                case 1 -> {
                    int len = ((c[pos] & 0xff) << 8) | (c[pos + 1] & 0xff);
                    // Attribute names are stored in the pool, so a "StackMapTable" string means
                    // the class carries such tables and keeps version 51.
                    if (new String(c, pos + 2, len, StandardCharsets.UTF_8).equals("StackMapTable")) return c;
                    pos += 2 + len;
                }
                case 3, 4, 9, 10, 11, 12 -> pos += 4;
                // Long and Double constants take 8 bytes and two pool slots, hence the extra i++.
                case 5, 6 -> { pos += 8; i++; }
                case 7, 8 -> pos += 2;
                default -> { return c; } // method handles, invokedynamic: keep 51
            }
        }
        // Only byte 7 differs in the result; the input array is left as it was.
        byte[] copy = c.clone();
        copy[7] = 50;
        return copy;
    }

    // ---- resources: rewrite an AAR's res/ for aapt v1 ----

    static Path rewriteRes(Path dir) throws Exception {
        // Returns null when res/ is absent or holds no regular files; otherwise it returns
        // res-aapt1, which is reused as is once its .done marker exists.
        Path res = dir.resolve("res");
        if (!Files.isDirectory(res)) return null;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        if (files.isEmpty()) return null;
        Path out = dir.resolve("res-aapt1");
        if (Files.exists(out.resolve(".done"))) return out;
        deleteTree(out);
        Files.createDirectories(out);

        // Macros are gathered from every values* XML file before any rewrite, because a file can
        // use a macro that a different file defines.
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            if (!res.relativize(f).getName(0).toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
            Document d = parse(f);
            for (Element m : elements(d.getDocumentElement(), "macro")) macros.put(m.getAttribute("name"), m.getTextContent().trim());
        }
        for (Path f : files) {
            String folder = res.relativize(f).getName(0).toString();
            // For example, values-v31 is dropped, while drawable-v21 and values-night (level 0)
            // are kept.
            if (apiOf(folder) > MAX_API) continue;
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(f);
            // Expansion runs on the raw text before parsing, so a macro is replaced the same way
            // in element text and in attribute values.
            if (!macros.isEmpty() && text.contains("@macro/")) text = expandMacros(text, macros);
            Document d = parse(text);
            // values* files get resource-table rewrites. Other XML gets attribute rewrites and may
            // produce extra files under out.
            if (folder.startsWith("values")) rewriteValues(d);
            else rewriteFile(d, dest, out);
            write(d, dest);
        }
        // .done is created only after every file is written, so a failed run leaves no marker and
        // the next run starts again from deleteTree.
        Files.createFile(out.resolve(".done"));
        return out;
    }

    /**
     * Takes N from a "-vN" qualifier that ends the name or is followed by "-": drawable-v21 gives
     * 21, values-night-v29 gives 29, values-night gives 0.
     */
    static int apiOf(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static String expandMacros(String text, Map<String, String> macros) {
        // Up to five rounds, so a macro whose value is another macro still resolves: @macro/a
        // becomes @macro/b, then b's value in round two. Unknown names are written back unchanged
        // and keep the loop going until the fifth round.
        for (int round = 0; round < 5 && text.contains("@macro/"); round++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static void rewriteValues(Document d) throws Exception {
        Element root = d.getDocumentElement();
        stripTools(root);
        // Iterates a snapshot of the children, so removing or replacing an element does not
        // disturb the loop.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            switch (tag) {
                // Visibility, macro and overlay declarations are dropped; macros were already
                // expanded as text.
                case "macro", "public", "public-group", "staging-public-group", "staging-public-group-final", "overlayable" -> root.removeChild(e);
                case "id" -> {
                    Element item = d.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e);
                }
                case "dimen" -> {
                    // A value such as "50%" becomes a fraction-format dimen item. Other dimens are
                    // removed only when they refer to a framework resource missing from the public
                    // set.
                    if (e.getTextContent().trim().endsWith("%")) {
                        Element item = d.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e);
                    } else if (unknownFrameworkRef(e.getTextContent())) root.removeChild(e);
                }
                case "declare-styleable" -> {
                    Set<String> seen = new HashSet<>();
                    for (Element a : children(e)) {
                        String name = a.getAttribute("name");
                        // A repeated attr name inside one styleable is removed, and the first one
                        // is kept.
                        if (!seen.add(name)) { e.removeChild(a); continue; }
                        if (name.startsWith("android:")) {
                            // An android: entry refers to a framework attr, so its local format
                            // and enum or flag children are cleared. If the framework does not
                            // list it as public, it is renamed android_<name> with a broad format
                            // and becomes a library-local attr instead.
                            a.removeAttribute("format");
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                            if (!frameworkPublic().contains("attr/" + name.substring(8))) {
                                a.setAttribute("name", "android_" + name.substring(8));
                                a.setAttribute("format", "reference|string|color|dimension|boolean|integer|float|fraction");
                            }
                        }
                    }
                }
                case "style" -> {
                    for (Element item : children(e)) {
                        String name = item.getAttribute("name");
                        // Removes items that set a non-public framework attr or whose value refers
                        // to an unknown framework resource; && binds tighter than ||.
                        if (name.startsWith("android:") && !frameworkPublic().contains("attr/" + name.substring(8))
                                || unknownFrameworkRef(item.getTextContent())) e.removeChild(item);
                    }
                    // An unknown framework parent is cleared to an empty parent, and the style
                    // itself is kept.
                    if (unknownFrameworkRef(e.getAttribute("parent"))) e.setAttribute("parent", "");
                }
                default -> {
                    if (unknownFrameworkRef(e.getTextContent())) root.removeChild(e);
                }
            }
        }
    }

    /**
     * Shared by every rewriteFile call in one run, so each extracted file name is distinct across
     * all libraries.
     */
    static int extracted = 0;

    static void rewriteFile(Document d, Path dest, Path resOut) throws Exception {
        Element root = d.getDocumentElement();
        stripTools(root);
        // inline <aapt:attr> (aapt2 only): move the child into a file of its own and refer to it
        for (Element e : all(root)) {
            if (!AAPT_NS.equals(e.getNamespaceURI()) || !"attr".equals(e.getLocalName()) || !attached(e, root)) continue;
            Element parent = (Element) e.getParentNode();
            String attr = e.getAttribute("name");
            // The first element child is the inline resource; an aapt:attr with no element child
            // throws here.
            Element child = children(e).get(0);
            // "android:drawable" gives "drawable"; a name without a prefix stays whole because
            // indexOf returns -1.
            String local = attr.substring(attr.indexOf(':') + 1);
            String folder = switch (local) {
                case "animation" -> "animator";
                case "interpolator" -> "interpolator";
                default -> "drawable";
            };
            // For example, extracting from avd_anim.xml with the counter at 3 gives
            // avd_anim__aapt_3.
            String fileName = dest.getFileName().toString().replace(".xml", "") + "__aapt_" + (extracted++);
            Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            sub.appendChild(sub.importNode(child, true));
            // Declares android, aapt and, when the source root has it, app on the new root so the
            // written file binds those prefixes.
            sub.getDocumentElement().setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            sub.getDocumentElement().setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
            if (root.hasAttribute("xmlns:app"))
                sub.getDocumentElement().setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", root.getAttribute("xmlns:app"));
            Path subPath = resOut.resolve(folder).resolve(fileName + ".xml");
            Files.createDirectories(subPath.getParent());
            // The extracted document goes through the same rewrite, including any aapt:attr nested
            // in it, before it is written.
            rewriteFile(sub, subPath, resOut);
            write(sub, subPath);
            parent.removeChild(e);
            // The parent gets a reference such as android:drawable="@drawable/avd_anim__aapt_3".
            // android: names are set through setAttributeNS so they bind to the android namespace.
            if (attr.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, attr, "@" + folder + "/" + fileName);
            else parent.setAttribute(attr, "@" + folder + "/" + fileName);
        }
        // Second pass: indexes go downward so a removal does not shift attributes that have not
        // been checked yet.
        for (Element e : all(root)) {
            NamedNodeMap attrs = e.getAttributes();
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                String v = a.getValue();
                if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkPublic().contains("attr/" + a.getLocalName())
                        || unknownFrameworkRef(v)) {
                    e.removeAttributeNode(a);
                } else if (v.startsWith("@id/")) {
                    // "@id/x" becomes "@+id/x" so aapt creates the id when no values file declares
                    // it.
                    a.setValue("@+id/" + v.substring(4));
                }
            }
        }
    }

    /**
     * Walks parent links; a node that was removed, or that lies under a removed subtree, ends at
     * null instead of root.
     */
    static boolean attached(Node n, Element root) {
        while (n != null && n != root) n = n.getParentNode();
        return n == root;
    }

    /**
     * Removes tools-namespace attributes from root and every descendant, iterating downward for
     * the same reason as in rewriteFile.
     */
    static void stripTools(Element root) {
        for (Element e : all(root)) {
            NamedNodeMap attrs = e.getAttributes();
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                if (TOOLS_NS.equals(a.getNamespaceURI())) e.removeAttributeNode(a);
            }
        }
    }

    static final Pattern FRAMEWORK_REF = Pattern.compile("[@?]android:(?:attr/)?([a-z]+)/([A-Za-z0-9_.]+)|\\?android:([A-Za-z0-9_.]+)");

    static boolean unknownFrameworkRef(String v) throws Exception {
        if (v == null || !v.contains("android:")) return false;
        Matcher m = FRAMEWORK_REF.matcher(v.trim());
        while (m.find()) {
            String key = m.group(3) != null ? "attr/" + m.group(3) : m.group(1) + "/" + m.group(2);
            if (!frameworkPublic().contains(key)) return true;
        }
        return false;
    }

    /** type/name of every public resource of the framework apk that aapt links against. */
    static Set<String> frameworkPublic() throws Exception {
        if (frameworkPublic != null) return frameworkPublic;
        Path cache = aarDir.resolve("framework-public.txt");
        // aapt runs only when the cache file is absent; once written, the file is reused as is.
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    // Keeps the type/name of each spec line whose flags have bit 0x40000000 set;
                    // these form the set the Javadoc calls public.
                    if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) names.add(m.group(1));
                }
            }
            p.waitFor();
            Files.write(cache, names);
        }
        frameworkPublic = new HashSet<>(Files.readAllLines(cache));
        return frameworkPublic;
    }

    // ---- R classes of the libraries ----

    static void writeLibraryRs(List<Path> exploded, Path appSymbols, Path gen) throws IOException {
        // R.txt lines have four space-separated fields; "int string app_name 0x7f0b0001" maps
        // "string app_name" to "0x7f0b0001". The split limit of 4 keeps a styleable's "{ 0x...,
        // 0x... }" whole.
        Map<String, String> values = new HashMap<>();          // "type name" -> value text
        for (String line : Files.readAllLines(appSymbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        Map<String, TreeSet<String>> byPackage = new TreeMap<>();
        for (Path dir : exploded) {
            Path rtxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
            boolean hasRes = Files.isDirectory(dir.resolve("res-aapt1"));
            // A library gets an R class only with a manifest and either rewritten resources or a
            // non-empty R.txt.
            if (!Files.exists(manifest) || (!hasRes && (!Files.exists(rtxt) || Files.size(rtxt) == 0))) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // The app's own package is skipped because aapt already wrote its R into gen.
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            // AARs declaring the same package share one symbol set and end up in a single R class.
            TreeSet<String> symbols = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            if (Files.exists(rtxt)) {
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    // Only type and name come from the library's file; values come from the app's
                    // table, so the ids match those compiled into app.ap_.
                    if (p.length >= 3) symbols.add(p[1] + " " + p[2]);
                }
            }
        }
        for (Map.Entry<String, TreeSet<String>> pkg : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String sym : pkg.getValue()) {
                String value = values.get(sym);
                // Symbols absent from the app's table are left out of the library's R.
                if (value == null) continue;
                String[] tn = sym.split(" ");
                // A value starting with a brace is a styleable array and is written as int[] with
                // the brace list as its initializer.
                boolean array = value.startsWith("{");
                types.computeIfAbsent(tn[0], k -> new StringBuilder())
                        .append("    public static final ").append(array ? "int[] " : "int ").append(tn[1]).append(" = ")
                        .append(value).append(";\n");
            }
            // Tree maps and sets order packages, types and names, so the same input gives the same
            // source.
            StringBuilder src = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path file = gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src);
        }
    }

    // ---- XML helpers ----

    static Document parse(Path f) throws Exception { return parse(Files.readString(f)); }

    static Document parse(String text) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Needed for the getNamespaceURI and getLocalName checks in the rewrites.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    static void write(Document d, Path dest) throws Exception {
        // An identity transform serializes the DOM to dest as UTF-8, overwriting the file.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(d), new StreamResult(dest.toFile()));
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        // Element children only; the list is a copy, so callers can remove nodes while looping
        // over it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) list.add(c);
        return list;
    }

    static List<Element> elements(Element root, String tag) {
        return children(root).stream().filter(e -> e.getTagName().equals(tag)).collect(Collectors.toList());
    }

    /**
     * Root first, then every descendant in document order; the live NodeList is copied so later
     * tree changes leave the list as it was.
     */
    static List<Element> all(Element root) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = root.getElementsByTagName("*");
        list.add(root);
        for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
        return list;
    }
}
