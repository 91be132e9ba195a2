/*
 * Stand-in for a support-library class whose shrunk name matches none that the real library
 * gives: an item whose i() gives its description for a message (StringHelper.appendItem).
 */
package a.c.h.h;

public class Ga {
    public final String description;

    public Ga(String description) {
        this.description = description;
    }

    public String i() {
        return description;
    }
}
