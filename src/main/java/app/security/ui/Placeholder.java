/*
 * Empty class declaring no fields, methods or constructors.
 */
package app.security.ui;

public class Placeholder
{
}
