/*
 * Reads chosen ELF header fields into the inherited Elf.Header state at construction. It then
 * hands out segment, section and symbol table objects that share the same reader and this header.
 * The caller picks the byte order, which is set on one scratch buffer passed to every header read,
 * so all loaded values depend on that flag. The offsets read follow the 32-bit ELF header layout.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ELF文件
 *
 */
public class ElfFile extends Elf.Header {

    /** ELF文件随机读取器 */
    private final RandomAccessReader reader;

    /**
     * 创建ELF文件
     *
     * @param isBig 大端模式吗
     * @param reader 随机读取器
     * @throws IOException 读取失败时
     */
    public ElfFile(boolean isBig, RandomAccessReader reader) throws IOException {
        // Stored in the inherited header field. The reader is kept for later getSegment,
        // getSection and getSymbolTable calls.
        bigEndian = isBig;
        this.reader = reader;

        // A single four-byte buffer, ordered once here, is reused for every half and word read
        // below.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(isBig ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // E  L  F 起始头部数据范围
        // 0  16 e_ident
        // 16 18 e_type
        // 18 20 e_machine
        // 20 24 e_version
        // 24 28 e_entry
        // 28 32 e_phoff
        // 32 36 e_shoff
        // 36 40 e_flags
        // 40 42 e_ehsize
        // 42 44 e_phentsize
        // 44 46 e_phentnum
        // 46 48 e_shentsize
        // 48 50 e_shentnum
        // 50 52 e_shstrndx

        type = reader.readHalf(buffer, 16L); // 读取e_type字段
        // Only these header fields are loaded. The entry, version, flags and header-size fields
        // are skipped.
        programHeaderOffset = reader.readWord(buffer, 28L);
        sectionHeaderOffset = reader.readWord(buffer, 32L);
        programHeaderEntrySize = reader.readHalf(buffer, 42L);
        programHeaderCount = reader.readHalf(buffer, 44L);
        sectionHeaderEntrySize = reader.readHalf(buffer, 46L);
        sectionHeaderCount = reader.readHalf(buffer, 48L);
        sectionNameIndex = reader.readHalf(buffer, 50L);
    }

    @Override
    public Elf.Segment getSegment(long index) throws IOException {
        // A new ElfSegment is built on every call, and none is cached here. The same goes for
        // sections and symbol tables below.
        return new ElfSegment(this.reader, this, index);
    }

    @Override
    public Elf.Section getSection(int index) throws IOException {
        return new ElfSection(this.reader, this, index);
    }

    @Override
    public Elf.SymbolTable getSymbolTable(long offset, int size) throws IOException {
        return new ElfSymbolTable(this.reader, this, offset, size);
    }

}
