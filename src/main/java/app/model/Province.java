/*
 * Two-level region model: a province has a name and a list of cities, and each nested City extends
 * SelectableItem with a name, a list of area names and a sort-letters string.
 */
package app.model;

import java.util.List;

public class Province {

    private List<City> city;
    private String name;

    public List<City> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class City extends SelectableItem {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        /**
         * Sort letters are stored exactly as set; nothing here derives them from the name.
         */
        private String sortLetters;


        public String getSortLetters() {
            return sortLetters;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
