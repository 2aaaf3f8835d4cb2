/*
 * Concrete item group that only passes a name and item list through to its base.
 */
package data.sections;

import java.util.ArrayList;

public class DefaultItemGroup extends ItemGroup {

    public DefaultItemGroup(String name, ArrayList items) {
        super(name, items);
    }
}
