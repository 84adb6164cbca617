/*
 * Key/value store for session data, backed by a lazily created Hashtable, plus a sales-express
 * flag that setSalesExpress turns on and nothing here turns off.
 */
package com.zentelio.ec.servlets;

import com.zentelio.ec.util.OperatorCart;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * State for the session
 */
public
class SessionState {
    private Hashtable table;
    private boolean salesExpress;

    public SessionState() {
    }

    public
    void addElement(String key, Object object) {
        // Null keys or values are rejected up front because Hashtable would throw
        // NullPointerException for either.
        if ((key != null) && (object != null))
            getTable().put(key, object);
        else
            throw new IllegalArgumentException("Key or Object for state is null");
    }

	public void clear() {
	    getTable().clear();
	}

    public
    Object getElement(String key) {
        return getTable().get(key);
    }

    public OperatorCart getOperatorCart() {
        // Returns null when no cart is stored; a value under State.CART that is not an
        // OperatorCart throws ClassCastException.
        return (OperatorCart)getElement(State.CART);
    }

    private Hashtable getTable() {
        if (table == null)
            table = new Hashtable();

        return table;
    }

    public
    void removeElement(String key) {
        if (getTable().containsKey(key))
            getTable().remove(key);
    }

    public
    Enumeration getKeys() {
        return getTable().keys();
    }

    public
    Enumeration elements() {
        return getTable().elements();
    }

    public boolean isSalesExpress() {
        return salesExpress;
    }

    public void setSalesExpress() {
        this.salesExpress = true;
    }
}
