/*
 * Base holder pairing a name with an untyped item list; both fields are public, so the getters
 * return whatever was last assigned.
 */
package data.sections;

import java.util.ArrayList;

public abstract class ItemGroup {

    public String name;
    public ArrayList items;

    public ItemGroup(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public ArrayList getItems() {
        return items;
    }
}
