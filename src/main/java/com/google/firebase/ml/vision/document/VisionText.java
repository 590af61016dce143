/*
 * Converts a recognition result of pages, blocks, paragraphs, words and symbols into a tree of
 * Block, Paragraph, Word and Symbol objects that share TextElement's text, languages, break,
 * bounding box and confidence. fromDocument calls Block.fromBlock for each block, which calls
 * Paragraph.fromParagraph, which calls Word.fromWord, which calls Symbol.fromSymbol; the same
 * scaleFactor is passed down every level and given to zzpm.zza with each bounding box. Text is
 * assembled bottom-up: a word joins its symbols' text, a paragraph appends breakToText of each
 * word's break after that word, and a block joins its paragraphs with newlines. The top-level text
 * is read from the input directly and is not rebuilt from the blocks.
 */
package com.google.firebase.ml.vision.document;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_ml.zziu;
import com.google.android.gms.internal.firebase_ml.zziz;
import com.google.android.gms.internal.firebase_ml.zzjl;
import com.google.android.gms.internal.firebase_ml.zzjm;
import com.google.android.gms.internal.firebase_ml.zzjr;
import com.google.android.gms.internal.firebase_ml.zzjs;
import com.google.android.gms.internal.firebase_ml.zzjt;
import com.google.android.gms.internal.firebase_ml.zzjx;
import com.google.android.gms.internal.firebase_ml.zzpm;
import com.google.android.gms.internal.firebase_ml.zzql;

import com.google.firebase.ml.vision.text.LanguageHint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Recognized text, made of blocks.
 *
 * <p>A word is a contiguous sequence of symbols.
 *
 * <p>A paragraph is a contiguous sequence of words. A block is a list of paragraphs.
 */
public class VisionText {

    /** Information about text break. */
    public static class TextBreak {
        /**
         * Values getBreakType can return; fromTypeInfo maps the input's break name to one of
         * these, using UNKNOWN when the name is missing or matches none of the others.
         */
        public static final int UNKNOWN = 0;
        public static final int SPACE = 1;
        public static final int SURE_SPACE = 2;
        public static final int EOL_SURE_SPACE = 3;
        public static final int HYPHEN = 4;
        public static final int LINE_BREAK = 5;

        /** Annotation for break types. */
        @Retention(RetentionPolicy.SOURCE)
        public @interface BreakType {}

        private final int breakType;
        private final boolean sureBreak;

        /**
         * Only built by fromTypeInfo, or directly by Paragraph and Block, which always give
         * themselves a LINE_BREAK that is not sure.
         */
        private TextBreak(int breakType, boolean sureBreak) {
            this.breakType = breakType;
            this.sureBreak = sureBreak;
        }

        /** Reports the detected break type. */
        public int getBreakType() {
            return breakType;
        }

        /** {@code true} if we are sure of the break, {@code false} if our confidence is low. */
        public boolean getSureBreak() {
            return sureBreak;
        }

        /** Creates a TextBreak object from api type infos. */
        @Nullable
        private static TextBreak fromTypeInfo(@Nullable zzjt type) {
            // Returns null rather than an UNKNOWN break when there is no type info or no break
            // inside it; breakToText later turns a null break into an empty string.
            if ((type == null) || (type.zzhz() == null)) {
                return null;
            }

            // Convert break type to an int.
            int breakType;
            // Since a null zzhz() has already returned above, the else branch is reached only when
            // the break's type string is null.
            if (type.zzhz() != null && type.zzhz().getType() != null) {
                // String switch matches exactly and is case-sensitive, so a name such as "space"
                // falls to the default and becomes UNKNOWN.
                switch (type.zzhz().getType()) {
                    case "SPACE":
                        breakType = SPACE;
                        break;
                    case "SURE_SPACE":
                        breakType = SURE_SPACE;
                        break;
                    case "EOL_SURE_SPACE":
                        breakType = EOL_SURE_SPACE;
                        break;
                    case "HYPHEN":
                        breakType = HYPHEN;
                        break;
                    case "LINE_BREAK":
                        breakType = LINE_BREAK;
                        break;
                    default:
                        breakType = UNKNOWN;
                }
            } else {
                breakType = UNKNOWN;
            }

            boolean sureBreak;
            // zzht() is a nullable Boolean; the check keeps a null from being unboxed, which would
            // throw a NullPointerException, and treats a missing flag as low confidence.
            if (type.zzhz().zzht() != null) {
                sureBreak = type.zzhz().zzht();
            } else {
                sureBreak = false;
            }
            return new TextBreak(breakType, sureBreak);
        }
    }

    // A generic symbol, word, paragraph or block. Declares all the shared properties.
    static class TextElement {

        private final String text;
        private final List<LanguageHint> recognizedLanguages;
        private final TextBreak detectedBreak;
        private final Rect boundingBox;
        /**
         * Copied from the input element as is; no level computes it from its children, so it may
         * be null.
         */
        private final Float confidence;

        /**
         * Stores each argument as given with no null checks; the lists are kept by reference, so
         * the getters hand back the very list objects built by the from methods.
         */
        TextElement(
                @NonNull List<LanguageHint> recognizedLanguages,
                @Nullable TextBreak detectedBreak,
                @Nullable Rect boundingBox,
                @NonNull String text,
                @Nullable Float confidence) {
            this.text = text;
            this.recognizedLanguages = recognizedLanguages;
            this.detectedBreak = detectedBreak;
            this.boundingBox = boundingBox;
            this.confidence = confidence;
        }

        /** Returns the bounding box for the detected text. */
        @Nullable
        public Rect getBoundingBox() {
            return boundingBox;
        }

        /** Returns the detected text. */
        public String getText() {
            return text;
        }

        /** Returns the confidence score for the detected text. */
        @Nullable
        public Float getConfidence() {
            return confidence;
        }

        @Nullable
        public TextBreak getDetectedBreak() {
            return detectedBreak;
        }

        /** Returns the detected languages for the detected text element. */
        public List<LanguageHint> getRecognizedLanguages() {
            return recognizedLanguages;
        }
    }

    /** Symbol is the smallest unit in text recognition hierarchy. */
    public static class Symbol extends TextElement {

        private Symbol(
                @NonNull List<LanguageHint> recognizedLanguages,
                @Nullable TextBreak detectedBreak,
                @Nullable Rect boundingBox,
                @NonNull String text,
                Float confidence) {
            super(recognizedLanguages, detectedBreak, boundingBox, text, confidence);
        }

        /**
         * The break and the languages both come from the same zzhr() object of the symbol.
         */
        private static Symbol fromSymbol(@NonNull zzjr symbol, float scaleFactor) {
            // Unlike the other levels, a symbol's text is not assembled from children but taken
            // from the input through zzpm.zzch.
            return new Symbol(
                    extractRecognizedLanguages(symbol.zzhr()),
                    TextBreak.fromTypeInfo(symbol.zzhr()),
                    zzpm.zza(symbol.zzhq(), scaleFactor),
                    zzpm.zzch(symbol.getText()),
                    symbol.getConfidence());
        }
    }

    /**
     * A word is the smallest unit carrying semantic meaning like "Apple" or "Pie", as opposed to
     * letter symbols like "A", "p", "p", "l", "e".
     */
    public static class Word extends TextElement {
        private final List<Symbol> symbols;

        private Word(
                @NonNull List<LanguageHint> recognizedLanguages,
                @Nullable TextBreak detectedBreak,
                @Nullable Rect boundingBox,
                @NonNull List<Symbol> symbols,
                @NonNull String text,
                @Nullable Float confidence) {
            super(recognizedLanguages, detectedBreak, boundingBox, text, confidence);
            this.symbols = symbols;
        }

        private static Word fromWord(@NonNull zzjx word, float scaleFactor) {
            List<Symbol> symbols = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            // Stays null when the word has no symbol list or only null symbols, so such a word
            // adds nothing after itself in its paragraph's text.
            TextBreak detectedBreak = null;
            // Word, paragraph and block take their languages through zzql.zze. Symbols use
            // extractRecognizedLanguages instead.
            List<LanguageHint> recognizedLanguages = zzql.zze(word.zzhr());

            if (word.getSymbols() != null) {
                for (zzjr symbol : word.getSymbols()) {
                    if (symbol != null) {
                        Symbol currentSymbol = Symbol.fromSymbol(symbol, scaleFactor);
                        // Overwritten on each symbol, so the word ends up with the break of its
                        // last non-null symbol; for symbols "P", "i", "e" where only "e" carries
                        // SPACE, the word's break is SPACE.
                        detectedBreak = currentSymbol.getDetectedBreak();
                        text.append(currentSymbol.getText());
                        symbols.add(Symbol.fromSymbol(symbol, scaleFactor));
                    }
                }

            }

            // The word's confidence comes from the input word, not from its symbols' scores.
            return new Word(
                    recognizedLanguages,
                    detectedBreak,
                    zzpm.zza(word.zzhq(), scaleFactor),
                    symbols,
                    text.toString(),
                    word.getConfidence());
        }

        /** Returns all symbols in this word. */
        public List<Symbol> getSymbols() {
            return symbols;
        }
    }

    /**
     * Paragraph is a contiguous sequence of words in natural reading order.
     */
    public static class Paragraph extends TextElement {
        private final List<Word> words;

        private Paragraph(
                @NonNull List<LanguageHint> recognizedLanguages,
                @Nullable TextBreak detectedBreak,
                @Nullable Rect boundingBox,
                @NonNull List<Word> words,
                @NonNull String text,
                @Nullable Float confidence) {
            super(recognizedLanguages, detectedBreak, boundingBox, text, confidence);
            this.words = words;
        }

        /**
         * Builds the paragraph text by putting each word's separator right after it, so a trailing
         * separator is kept; words "Apple" with SPACE and "Pie" with LINE_BREAK give "Apple
         * Pie\n".
         */
        private static Paragraph fromParagraph(@NonNull zzjm paragraph, float scaleFactor) {
            List<Word> words = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            List<LanguageHint> recognizedLanguages = zzql.zze(paragraph.zzhr());

            if (paragraph.getWords() != null) {
                for (zzjx word : paragraph.getWords()) {
                    if (word != null) {
                        Word currentWord = Word.fromWord(word, scaleFactor);
                        text.append(currentWord.getText());
                        text.append(breakToText(currentWord.getDetectedBreak()));
                        words.add(currentWord);
                    }
                }
            }

            // The paragraph's own break is fixed to a non-sure LINE_BREAK, whatever break info the
            // input paragraph holds.
            return new Paragraph(
                    recognizedLanguages,
                    new TextBreak(TextBreak.LINE_BREAK, false),
                    zzpm.zza(paragraph.zzhq(), scaleFactor),
                    words,
                    text.toString(),
                    paragraph.getConfidence());
        }

        /** Returns all words in this paragraph. */
        public List<Word> getWords() {
            return words;
        }
    }

    /** A block is a text unit made of paragraphs. */
    public static class Block extends TextElement {
        private final List<Paragraph> paragraphs;

        private Block(
                @NonNull List<LanguageHint> recognizedLanguages,
                @Nullable TextBreak detectedBreak,
                @Nullable Rect boundingBox,
                @NonNull List<Paragraph> paragraphs,
                @NonNull String text,
                Float confidence) {
            super(recognizedLanguages, detectedBreak, boundingBox, text, confidence);
            this.paragraphs = paragraphs;
        }

        /**
         * Joins paragraph texts with "\n" between them only; paragraph texts "Apple Pie\n" and
         * "Tea" give "Apple Pie\n\nTea", since the first already ends with its last word's
         * separator.
         */
        private static Block fromBlock(@NonNull zziu block, float scaleFactor) {
            List<Paragraph> paragraphs = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            List<LanguageHint> recognizedLanguages = zzql.zze(block.zzhr());

            if (block.getParagraphs() != null) {
                for (zzjm paragraph : block.getParagraphs()) {
                    if (paragraph != null) {
                        Paragraph current = Paragraph.fromParagraph(paragraph, scaleFactor);

                        // Tests the text built so far, not the paragraph count: if the first
                        // paragraph's text is empty, no newline is placed before the second, so ""
                        // then "Tea" gives "Tea".
                        if (text.length() != 0) {
                            // Add new line.
                            text.append("\n");
                        }

                        text.append(current.getText());
                        paragraphs.add(current);
                    }
                }
            }

            // Like Paragraph, the block always gets a non-sure LINE_BREAK instead of a break read
            // from the input.
            return new Block(
                    recognizedLanguages,
                    new TextBreak(TextBreak.LINE_BREAK, false),
                    zzpm.zza(block.zzhq(), scaleFactor),
                    paragraphs,
                    text.toString(),
                    block.getConfidence());
        }

        /** Returns all paragraphs in this block. */
        public List<Paragraph> getParagraphs() {
            return paragraphs;
        }
    }

    /**
     * Gives the characters placed after a word in paragraph text: a newline for LINE_BREAK and
     * EOL_SURE_SPACE, "-\n" for HYPHEN so a split word keeps its hyphen and line end, a space for
     * SPACE and SURE_SPACE, and nothing for UNKNOWN or a null break.
     */
    private static String breakToText(@Nullable TextBreak textBreak) {
        if (textBreak == null) {
            return "";
        }
        switch (textBreak.getBreakType()) {
            case TextBreak.LINE_BREAK:
            case TextBreak.EOL_SURE_SPACE:
                return "\n";
            case TextBreak.HYPHEN:
                return "-\n";
            case TextBreak.SPACE:
            case TextBreak.SURE_SPACE:
                return " ";
            default:
                return "";
        }
    }

    /**
     * Used for symbols; a null input gives an immutable empty list, while a null language list
     * inside it gives an empty ArrayList.
     */
    private static List<LanguageHint> extractRecognizedLanguages(@Nullable zzjt type) {
        if (type == null) {
            return Collections.emptyList();
        }

        List<LanguageHint> languageHints = new ArrayList<>();
        if (type.zzia() != null) {
            for (zziz current : type.zzia()) {
                // Entries for which LanguageHint.fromLanguage returns null are dropped, so the
                // result can be shorter than the input list.
                LanguageHint currentHint = LanguageHint.fromLanguage(current);
                if (currentHint != null) {
                    languageHints.add(currentHint);
                }
            }
        }
        return languageHints;
    }

    /**
     * Set from zzpm.zzch of the input text and not derived from the blocks; getText turns a null
     * here into "".
     */
    private final String text;
    private final List<Block> blocks;

    private VisionText(@NonNull String text, @NonNull List<Block> blocks) {
        this.text = text;
        this.blocks = blocks;
    }

    /** Returns the blocks of text that are recognized. */
    public List<Block> getBlocks() {
        return blocks;
    }

    /** Returns the complete string recognized within an image. */
    public String getText() {
        return text != null ? text : "";
    }

    /**
     * A null input gives a null result rather than a VisionText with empty text and no blocks, so
     * callers must check for null.
     */
    @Nullable
    public static VisionText fromDocument(@Nullable zzjs textProto, float scaleFactor) {
        if (textProto == null) {
            return null;
        }

        String text = zzpm.zzch(textProto.getText());

        // Blocks
        List<Block> blocks = new ArrayList<>();
        // Blocks from all pages are flattened into one list in page order. Null pages, pages
        // without a block list and null blocks are skipped.
        if (textProto.getPages() != null) {
            for (zzjl page : textProto.getPages()) {
                if (page == null || page.getBlocks() == null) {
                    continue;
                }

                for (zziu block : page.getBlocks()) {
                    if (block == null) {
                        continue;
                    }

                    // Every block gets the same scaleFactor, which is then passed unchanged to its
                    // paragraphs, words and symbols.
                    blocks.add(Block.fromBlock(block, scaleFactor));
                }
            }
        }

        return new VisionText(text, blocks);
    }
}
