/*
 * Describes a remote control's switch layout as a Type plus a key count.
 */
package de.cyrazo.homecontrol.v2.elements;

public class RemoteContolFISwitchType {

    private final Type type;
    private final int keyCount;

    public Type getType() {
        return type;
    }


    public int getKeyCount() {
        return keyCount;
    }

    /**
     * Derives keyCount from a named type. custom falls through to 0 and raises an AssertionError,
     * so custom values must come from the int constructor.
     */
    private RemoteContolFISwitchType(Type type) {
        this.type = type;
        switch (type) {
            case single:
                this.keyCount = 1;
                break;
            case dbl:
                this.keyCount = 2;
                break;
            case quad:
                this.keyCount = 4;
                break;
            default:
                this.keyCount = 0;
                break;
        }

        if (this.keyCount == 0) {
            throw new AssertionError("use int parameter constructor for custom types");
        }
    }

    private RemoteContolFISwitchType(int keyCount) {
        this.type = Type.custom;
        this.keyCount = keyCount;
    }

    /**
     * Key counts 1, 2 and 4 map to single, dbl and quad. Any other count, including 0 or a
     * negative one, becomes custom and keeps the count as given: from(3) gives custom with
     * keyCount 3, and from(2) gives dbl with keyCount 2.
     */
    public static RemoteContolFISwitchType from(int keyCount) {
        switch (keyCount) {
            case 1:
                return new RemoteContolFISwitchType(Type.single);
            case 2:
                return new RemoteContolFISwitchType(Type.dbl);
            case 4:
                return new RemoteContolFISwitchType(Type.quad);
            default:
                return new RemoteContolFISwitchType(keyCount);
        }

    }

    public enum Type {
        single, dbl, quad, custom
    }
}
