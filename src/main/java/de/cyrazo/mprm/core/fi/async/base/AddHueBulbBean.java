/*
 * Carries a single uid, which stays null after the empty constructor.
 */
package de.cyrazo.mprm.core.fi.async.base;

public class AddHueBulbBean {
    public String uid;

    public AddHueBulbBean() {}

    public AddHueBulbBean(String uid) {
        this.uid = uid;
    }
}
