/*
 * Empty abstract type with no members, state or behavior.
 */
package mobile.security.pandora;

public abstract class AbsSysDao {
}
