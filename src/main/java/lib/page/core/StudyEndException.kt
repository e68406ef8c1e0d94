package lib.page.core

/** The study queue was walked past its start: the preview session ends. */
class StudyEndException : RuntimeException()
