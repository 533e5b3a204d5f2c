/*
 * Lists the operation types a right can grant, where all passes every check; each helper returns a
 * new array for a common grant.
 */
package de.cyrazo.homecontrol.v2.user.acl;

public enum UserACLType {
    all,
    create,
    read,
    update,
    delete,
    control;

    public static UserACLType[] ccrud() {
        return new UserACLType[] {create, control, read, update, delete};
    }

    public static UserACLType[] all() {
        return new UserACLType[] {all};
    }

    public static UserACLType[] none() {
        return new UserACLType[] {};
    }
}
