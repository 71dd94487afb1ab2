/*
 * One list entry; url loads its thumbnail and is passed on to the details screen.
 */
package app.details.list;

public class DetailsItem {
    public String title;
    public String description;
    public String adDescription;
    public String url;
}
