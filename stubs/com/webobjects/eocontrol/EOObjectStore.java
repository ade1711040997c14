// Stands in for the server and its database: an in-memory object store. It loads a plain data
// file at first use, answers a fetch by entity name with all of that entity's objects, and keeps
// what editing contexts save for as long as the process runs. The start names the data file with
// setDataFile; the system property "eoobjectstore.dataFile", where set, names another file.
//
// The data file has one entry a line; "#" starts a comment.
//   entity Customer woex.Customer rentals=Rental.customer
//     declares an entity, the class of its objects (EOGenericRecord where none is named), and
//     its to-many relationships, each the inverse of a to-one key of another entity.
//   Customer 1 | firstName = Ann | costRestriction = 20.00
//     a record: the entity, a whole-number id, then its values. A value is a reference to another
//     record ("Video 2"), a date ("today", "today - 3": that many days before now), a whole number,
//     a decimal number, or else text.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSTimestamp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EOObjectStore {
    public static final String DataFileProperty = "eoobjectstore.dataFile";

    private static final Pattern Date = Pattern.compile("today(?:\\s*([-+])\\s*(\\d+))?");
    private static final long MillisecondsPerDay = 24L * 60 * 60 * 1000;

    private static URL dataFile;
    private static Map<GlobalID, Map<String, Object>> rows;
    private static final Map<String, String> classNames = new HashMap<String, String>();
    private static final Map<String, Integer> lastIDs = new HashMap<String, Integer>();

    /** Identifies one record of the store. */
    record GlobalID(String entityName, int id) {
    }

    private EOObjectStore() {
    }

    public static synchronized void setDataFile(URL url) {
        dataFile = url;
    }

    static synchronized List<GlobalID> globalIDsForEntityNamed(String entityName) {
        List<GlobalID> globalIDs = new ArrayList<GlobalID>();
        for (GlobalID globalID : rows().keySet())
            if (globalID.entityName().equals(entityName))
                globalIDs.add(globalID);
        return globalIDs;
    }

    static synchronized Map<String, Object> snapshotForGlobalID(GlobalID globalID) {
        return new HashMap<String, Object>(rows().get(globalID));
    }

    /** The class of the entity's objects, or null for generic records. */
    static synchronized String classNameForEntityNamed(String entityName) {
        rows();
        return classNames.get(entityName);
    }

    static synchronized GlobalID newGlobalID(String entityName) {
        rows();
        int id = lastIDs.merge(entityName, 1, Integer::sum);
        return new GlobalID(entityName, id);
    }

    static synchronized void saveSnapshots(Map<GlobalID, Map<String, Object>> snapshots) {
        rows().putAll(snapshots);
    }

    private static Map<GlobalID, Map<String, Object>> rows() {
        if (rows == null) {
            try (Reader reader = openDataFile()) {
                rows = load(new BufferedReader(reader));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the data file", e);
            }
        }
        return rows;
    }

    private static Reader openDataFile() throws IOException {
        String path = System.getProperty(DataFileProperty);
        if (path != null)
            return Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8);
        if (dataFile == null)
            throw new IllegalStateException("No data file is set");
        return new InputStreamReader(dataFile.openStream(), StandardCharsets.UTF_8);
    }

    private static Map<GlobalID, Map<String, Object>> load(BufferedReader reader) throws IOException {
        Map<GlobalID, Map<String, Object>> loaded = new LinkedHashMap<GlobalID, Map<String, Object>>();
        Map<String, Map<String, String>> toManyKeys = new HashMap<String, Map<String, String>>();
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.replaceFirst("#.*", "").trim();
            if (line.isEmpty())
                continue;
            if (line.startsWith("entity ")) {
                String[] words = line.split("\\s+");
                Map<String, String> toMany = new LinkedHashMap<String, String>();
                for (int i = 2; i < words.length; i++) {
                    if (words[i].contains("="))
                        toMany.put(words[i].substring(0, words[i].indexOf('=')), words[i].substring(words[i].indexOf('=') + 1));
                    else
                        classNames.put(words[1], words[i]);
                }
                toManyKeys.put(words[1], toMany);
                continue;
            }
            String[] fields = line.split("\\|");
            GlobalID globalID = globalID(fields[0].trim(), toManyKeys);
            if (globalID == null)
                throw new IOException("Not a record of a declared entity: " + line);
            Map<String, Object> row = new HashMap<String, Object>();
            for (int i = 1; i < fields.length; i++) {
                String[] keyAndValue = fields[i].split("=", 2);
                row.put(keyAndValue[0].trim(), value(keyAndValue[1].trim(), toManyKeys));
            }
            loaded.put(globalID, row);
            lastIDs.merge(globalID.entityName(), globalID.id(), Math::max);
        }
        for (Map.Entry<GlobalID, Map<String, Object>> entry : loaded.entrySet()) {
            for (Map.Entry<String, String> toMany : toManyKeys.get(entry.getKey().entityName()).entrySet()) {
                String[] inverse = toMany.getValue().split("\\.");
                List<GlobalID> destinations = new ArrayList<GlobalID>();
                for (Map.Entry<GlobalID, Map<String, Object>> other : loaded.entrySet())
                    if (other.getKey().entityName().equals(inverse[0]) && entry.getKey().equals(other.getValue().get(inverse[1])))
                        destinations.add(other.getKey());
                entry.getValue().put(toMany.getKey(), destinations);
            }
        }
        return loaded;
    }

    private static GlobalID globalID(String text, Map<String, ?> entities) {
        String[] words = text.split("\\s+");
        if (words.length == 2 && entities.containsKey(words[0]) && words[1].matches("\\d+"))
            return new GlobalID(words[0], Integer.parseInt(words[1]));
        return null;
    }

    private static Object value(String text, Map<String, ?> entities) {
        GlobalID globalID = globalID(text, entities);
        if (globalID != null)
            return globalID;
        Matcher date = Date.matcher(text);
        if (date.matches()) {
            long days = date.group(2) == null ? 0 : Long.parseLong(date.group(2)) * ("-".equals(date.group(1)) ? -1 : 1);
            return new NSTimestamp(System.currentTimeMillis() + days * MillisecondsPerDay);
        }
        if (text.matches("-?\\d+"))
            return Integer.valueOf(text);
        if (text.matches("-?\\d+\\.\\d+"))
            return new BigDecimal(text);
        return text;
    }
}
