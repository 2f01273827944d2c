/*
 * Immutable quiz line holding its text and its built segments.
 */
package fillblank

class Line(val id: Int, val text: String, val items: List<Segment>)
