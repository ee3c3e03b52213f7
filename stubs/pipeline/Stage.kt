// Stand-in for the layout library's (DivKit) pipeline stage types, renamed package, that app/factories' MultiSwitchFactory passes on.
package pipeline

interface Stage
interface StageLink
interface StageInput
