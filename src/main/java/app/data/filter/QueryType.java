/*
 * Names the three kinds of query that a ListFragment keeps in its arguments and saved state.
 */
package app.data.filter;

public enum QueryType {
    MODEL,
    RECOMMENDED,
    SEARCHABLE
}
