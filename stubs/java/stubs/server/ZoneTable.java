// Stand-in data for the geocode/IP servers and the Places API (not served): the tzdata place table.
package stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-ins for the weather/geocode/IP servers and for the Places API (not served):
 * the places of the machine's tzdata tables, /usr/share/zoneinfo/zone.tab (zone, country code,
 * coordinates) with iso3166.tab (country names). One place per zone, named after its city.
 */
public final class ZoneTable {
    private static final String DIR = "/usr/share/zoneinfo/";
    private static List<City> sCities;

    public static final class City {
        public final String zone;
        public final String name;
        public final String country;
        public final double latitude;
        public final double longitude;

        City(String zone, String country, double latitude, double longitude) {
            this.zone = zone;
            this.name = zone.substring(zone.lastIndexOf('/') + 1).replace('_', ' ');
            this.country = country;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String address() {
            return name + ", " + country;
        }
    }

    private ZoneTable() {
    }

    public static synchronized List<City> cities() {
        if (sCities == null) {
            List<City> list = new ArrayList<>();
            try {
                Map<String, String> countries = new HashMap<>();
                for (String[] row : rows("iso3166.tab")) {
                    if (row.length >= 2) countries.put(row[0], row[1]);
                }
                for (String[] row : rows("zone.tab")) {
                    if (row.length < 3) continue;
                    String country = countries.containsKey(row[0]) ? countries.get(row[0]) : row[0];
                    int split = Math.max(row[1].lastIndexOf('+'), row[1].lastIndexOf('-'));
                    list.add(new City(row[2], country, degrees(row[1].substring(0, split), 2),
                            degrees(row[1].substring(split), 3)));
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("ZoneTable: " + e);
            }
            sCities = Collections.unmodifiableList(list);
        }
        return sCities;
    }

    public static City byZone(String zone) {
        for (City city : cities()) {
            if (city.zone.equals(zone)) return city;
        }
        return null;
    }

    public static City nearest(double latitude, double longitude) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City city : cities()) {
            double d = distance(latitude, longitude, city.latitude, city.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = city;
            }
        }
        return best;
    }

    /** Central angle in radians between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** ISO 6709 "+DDMM[SS]" (latitude, 2 degree digits) or "+DDDMM[SS]" (longitude, 3). */
    private static double degrees(String value, int degreeDigits) {
        int sign = value.charAt(0) == '-' ? -1 : 1;
        String digits = value.substring(1);
        double result = Integer.parseInt(digits.substring(0, degreeDigits))
                + Integer.parseInt(digits.substring(degreeDigits, degreeDigits + 2)) / 60.0;
        if (digits.length() > degreeDigits + 2) {
            result += Integer.parseInt(digits.substring(degreeDigits + 2)) / 3600.0;
        }
        return sign * result;
    }

    private static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(DIR + file), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t"));
        }
        return rows;
    }
}
