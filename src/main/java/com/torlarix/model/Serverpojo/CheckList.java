/*
 * Server-side form of one checklist entry: item description, check state and notes, all kept as
 * strings. They are set through the single constructor or the setters.
 */
package com.torlarix.model.Serverpojo;

public class CheckList {
    private String ItemDsc;

    /**
     * Held as a String, not a boolean, so whatever text the caller supplies is kept unchanged.
     */
    private String IsCheck;

    private String Notes;

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public CheckList(String itemDsc, String isCheck, String notes) {
        ItemDsc = itemDsc;
        IsCheck = isCheck;
        Notes = notes;
    }

    public String getItemDsc ()
    {
        return ItemDsc;
    }

    public void setItemDsc (String ItemDsc)
    {
        this.ItemDsc = ItemDsc;
    }

    public String getIsCheck ()
    {
        return IsCheck;
    }

    public void setIsCheck (String IsCheck)
    {
        this.IsCheck = IsCheck;
    }

    @Override
    public String toString()
    {
        // Prints all three fields, with any null one shown as "null".
        return "ClassPojo [ItemDsc = "+ItemDsc+", IsCheck = "+IsCheck+", Notes = "+Notes+"]";
    }
}
