/** The lock-screen alert line is the project's coloured text (text, replaced values, their colours, default colour, icon). */
typealias WarningTip = unnamed.ColoredText
