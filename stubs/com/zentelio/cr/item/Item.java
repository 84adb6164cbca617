package com.zentelio.cr.item;

/**
 * Stand-in for the retail back end (stubs/): an item, equal to another with the same id.
 */
public class Item {
  private final String id;
  private final String description;

  public Item(String id, String description) {
    this.id = id;
    this.description = description;
  }

  public String getId() {
    return id;
  }

  public String getDescription() {
    return description;
  }

  public boolean equals(Object other) {
    return other instanceof Item && ((Item) other).id.equals(id);
  }

  public int hashCode() {
    return id.hashCode();
  }
}
