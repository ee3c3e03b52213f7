// Stand-in for three component types (a library's, renamed package ui) whose null checks androidx/activity/b_2.x makes.
package ui

class ComponentOwner

class ComponentState

class ComponentConfig
