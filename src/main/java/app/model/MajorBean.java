/*
 * Mutable pair of an int mid and a name, exposed both as public fields and through getters and
 * setters.
 */
package app.model;

public class MajorBean  {
    public int mid;
    public String name;

    public int getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints under the label MajorsBean; mid 3 with name "Law" gives MajorsBean{mid=3,
        // name='Law'}, and a null name prints as 'null'.
        return "MajorsBean{" +
                "mid=" + mid +
                ", name='" + name + '\'' +
                '}';
    }
}
