/*
 * Declares the ConsentManager type that ConsentForm's callback getter returns.
 */
package app.consent;

public class ConsentManager {
}
