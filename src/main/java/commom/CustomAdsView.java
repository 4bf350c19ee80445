/*
 * Declares an empty class in the commom package with no members.
 */
package commom;

public class CustomAdsView {
}
